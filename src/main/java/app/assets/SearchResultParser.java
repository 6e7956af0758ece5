package app.assets;

import com.welvelix.photoeditor.main.model.DownloadState;

import app.data.model.CopyrightsData;
import app.data.model.ImageSearchItemData;
import app.data.model.SearchResultData;
import app.log2.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResultParser {
    static {
        String tag = Logger.TAG;
    }

    public static SearchResultData parseSearchResult(String value) throws JSONException {
        JSONObject response = new JSONObject(value);
        String queryKeyword = response.optString("query_keyword");
        int total = response.optInt("total");
        int nextOffset = response.optInt("next_offset");
        int currentOffset = response.optInt("current_offset");
        JSONArray copyrights_array = response.optJSONArray("copyrights");
        ArrayList<CopyrightsData> copyrights_list = new ArrayList<>();
        if (copyrights_array != null) {
            for (int i = 0; i < copyrights_array.length(); i++) {
                CopyrightsData copyrights = new CopyrightsData();
                // getJSONObject throws if an element is not a JSON object, unlike the opt reads of
                // its fields.
                JSONObject copyright_info = copyrights_array.getJSONObject(i);
                String copyright_info_name = copyright_info.optString("name");
                String copyright_info_logo = copyright_info.optString("logo");
                String copyright_info_url = copyright_info.optString("url");
                copyrights.name = copyright_info_name;
                copyrights.logoPath = copyright_info_logo;
                copyrights.url = copyright_info_url;
                copyrights_list.add(copyrights);
            }
        }
        JSONArray suggest_keywords_array = response.optJSONArray("suggest_keywords");
        List<String> keywords_list = new ArrayList<>();
        // The query keyword is always the first keyword, even when the response has no
        // suggestions.
        keywords_list.add(queryKeyword);
        if (suggest_keywords_array != null) {
            for (int i = 0; i < suggest_keywords_array.length(); i++) {
                keywords_list.add(suggest_keywords_array.getString(i));
            }
        }
        JSONArray items_array = response.optJSONArray("items");
        ArrayList<ImageSearchItemData> image_list = new ArrayList<>();
        if (items_array != null) {
            for (int i = 0; i < items_array.length(); i++) {
                JSONObject items_info = items_array.getJSONObject(i);
                String items_info_name = items_info.optString("name");
                String items_info_image_id = items_info.optString("image_id");
                String items_info_image_url = items_info.optString("image_url");
                // Numeric fields that are missing become 0, so consumers must allow zero sizes.
                int items_info_image_width = items_info.optInt("image_width");
                int items_info_image_height = items_info.optInt("image_height");
                int items_info_image_size = items_info.optInt("image_size");
                String items_info_image_format = items_info.optString("image_format");
                String items_info_thumbnail_url = items_info.optString("thumbnail_url");
                int items_info_thumbnail_width = items_info.optInt("thumbnail_width");
                int items_info_thumbnail_height = items_info.optInt("thumbnail_height");
                String items_info_source_url = items_info.optString("source_url");
                // Missing flags read as false.
                boolean is_ecommend = items_info.optBoolean("is_recommend");
                boolean is_need_show = items_info.optBoolean("is_need_show");
                boolean is_lock = items_info.optBoolean("is_lock");
                boolean is_public = items_info.optBoolean("is_public");
                boolean show_thumb = items_info.optBoolean("show_thumb");
                // tags is required: getJSONArray throws JSONException when it is absent, failing
                // the entire response. An empty array gives a zero-length tags array.
                JSONArray tags_array = items_info.getJSONArray("tags");
                // The tags array is sized to the JSON array and keeps its order.
                String[] tags_str_array = new String[tags_array.length()];
                for (int indexTags = 0; indexTags < tags_array.length(); indexTags++) {
                    tags_str_array[indexTags] = tags_array.getString(indexTags);
                }
                ImageSearchItemData imageSearchItemData = new ImageSearchItemData(0);
                imageSearchItemData.name = items_info_name;
                imageSearchItemData.imageId = items_info_image_id;
                imageSearchItemData.imageUrl = items_info_image_url;
                imageSearchItemData.imageWidth = items_info_image_width;
                imageSearchItemData.imageHeight = items_info_image_height;
                imageSearchItemData.imageSize = items_info_image_size;
                imageSearchItemData.imageFormat = items_info_image_format;
                imageSearchItemData.thumbnailUrl = items_info_thumbnail_url;
                imageSearchItemData.thumbnailWidth = items_info_thumbnail_width;
                imageSearchItemData.thumbnailHeight = items_info_thumbnail_height;
                imageSearchItemData.sourceUrl = items_info_source_url;
                imageSearchItemData.isRecommend = is_ecommend;
                imageSearchItemData.isNeedShow = is_need_show;
                imageSearchItemData.isLock = is_lock;
                imageSearchItemData.isPublic = is_public;
                imageSearchItemData.showThumb = show_thumb;
                imageSearchItemData.tags = tags_str_array;
                PathHelper.getOnlineImageFile(items_info_image_id).exists();
                DownloadState downloadState = DownloadState.UN_DOWNLOAD;
                image_list.add(imageSearchItemData);
            }
        }

        // The lists put on the result are never null, because each one is created even when its
        // array is absent.
        SearchResultData tempSearchResult = new SearchResultData(0);
        tempSearchResult.nextOffset = nextOffset;
        tempSearchResult.copyrights = copyrights_list;
        tempSearchResult.keywords = keywords_list;
        tempSearchResult.images = image_list;
        return tempSearchResult;
    }
}
