/*
 * Turns a neon catalogue JSON string into category objects, each holding its visible items.
 * parseCategories reads data.base_url and data.items, and for each category hands its single_items
 * array to parseNeonItems together with the shared base URL and the category guid. parseNeonItems
 * drops hidden items and gives each kept one progress 100 or 0, depending on whether its archive
 * already exists on disk. Malformed JSON is logged rather than thrown, and the caller gets
 * whatever categories were built before the error.
 */
package effects.neon;

import com.welvelix.photoeditor.components.effects.neon.data.NeonCategoryInfo;
import com.welvelix.photoeditor.components.effects.neon.data.NeonInfo;
import com.welvelix.photoeditor.main.model.DownloadState;

import java.io.File;
import java.util.ArrayList;

import app.assets.PathHelper;

import app.log2.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON parser for Neon data
 */
public final class NeonJsonParser {
    public static final Logger LOG = Logger.create(NeonJsonParser.class);

    /**
     * Returns an empty list, never null, when data or data.items is missing; an entry in items
     * that is not an object is skipped.
     */
    public static ArrayList<NeonCategoryInfo> parseCategories(String jsonString) {
        ArrayList<NeonCategoryInfo> categories = new ArrayList<>();

        try {
            JSONObject root = new JSONObject(jsonString);
            root.optInt("code");
            root.optString("message");

            JSONObject data = root.optJSONObject("data");
            if (data == null) return categories;

            String baseUrl = data.optString("base_url");
            JSONArray categoriesArray = data.optJSONArray("items");
            if (categoriesArray == null) return categories;

            for (int i = 0; i < categoriesArray.length(); i++) {
                JSONObject categoryObj = categoriesArray.optJSONObject(i);
                if (categoryObj == null) continue;

                String categoryGuid = categoryObj.optString("category_guid");
                String categoryName = categoryObj.optString("category_name");
                // A missing order defaults to 1 and a missing visibility to true, so a bare
                // {"category_guid":"a"} becomes order 1 and shown.
                int categoryOrder = categoryObj.optInt("category_order", 1);
                boolean isShow = categoryObj.optBoolean("category_is_show", true);

                JSONArray singleItems = categoryObj.optJSONArray("single_items");
                ArrayList<NeonInfo> items = parseNeonItems(baseUrl, categoryGuid, singleItems);

                NeonCategoryInfo categoryInfo = new NeonCategoryInfo(0);
                categoryInfo.guid = categoryGuid;
                categoryInfo.name = categoryName;
                categoryInfo.baseUrl = baseUrl;
                categoryInfo.order = categoryOrder;
                categoryInfo.isShow = isShow;
                categoryInfo.neonInfos = items;

                // Save all categories regardless of isShow
                categories.add(categoryInfo);
            }

        } catch (JSONException e) {
            // The failure does not propagate; callers get the list built so far, which is empty if
            // the root string itself was invalid.
            LOG.error("Error parsing neon categories: " + e.getMessage(), null);
        }

        return categories;
    }

    /**
     * A null array gives an empty list. Example: three entries where one has "is_show": false
     * yield two NeonInfo objects, and entries without is_pro or is_new default both flags to
     * false.
     */
    public static ArrayList<NeonInfo> parseNeonItems(String baseUrl, String categoryGuid, JSONArray items) {
        ArrayList<NeonInfo> neonItems = new ArrayList<>();
        if (items == null) return neonItems;

        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) continue;

            String guid = item.optString("guid");
            String name = item.optString("name");
            String filePath = item.optString("file");
            String thumbPath = item.optString("thumb");
            boolean isShow = item.optBoolean("is_show", true);
            boolean isPro = item.optBoolean("is_pro", false);
            boolean isNew = item.optBoolean("is_new", false);

            // Hidden items are dropped here, so every NeonInfo returned has isShow true.
            if (!isShow) continue;

            NeonInfo neonInfo = new NeonInfo();
            neonInfo.baseUrl = baseUrl;
            neonInfo.guid = guid;
            neonInfo.categoryGuid = categoryGuid;
            neonInfo.name = name;
            neonInfo.filePath = filePath;
            neonInfo.thumb = thumbPath;
            neonInfo.isShow = isShow;
            neonInfo.isPro = isPro;
            neonInfo.isNew = isNew;

            // Relative path of the local neon archive
            neonInfo.localPath = androidx.compose.material.ripple.h_2.h(categoryGuid, "/", guid, "/neon.zip");
            // PathHelper maps the relative path to a File; only its existence is checked, not its
            // contents.
            File neonFile = PathHelper.getLightFxFile(neonInfo.localPath);

            // Check whether the file already exists.
            if (neonFile.exists()) {
                DownloadState downloadState = DownloadState.UN_DOWNLOAD;
                // An existing archive counts as fully downloaded with progress 100; a missing one
                // starts at 0.
                neonInfo.progress = 100;
            } else {
                DownloadState downloadState = DownloadState.UN_DOWNLOAD;
                neonInfo.progress = 0;
            }

            neonItems.add(neonInfo);
        }

        return neonItems;
    }
}
