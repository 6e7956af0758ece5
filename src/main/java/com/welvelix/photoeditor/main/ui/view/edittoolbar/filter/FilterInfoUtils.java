/*
 * Keeps the on-device filter catalog JSON file in step with a newly received catalog.
 * syncFilterInfo parses the new JSON and loads the local file, which loadLocalFilterInfo first
 * copies from the bundled raw resource if it is missing. It merges the two by item id, sorts,
 * saves through saveFilterInfo and reports the outcome to the callback. The parse methods and
 * toJsonArray use the same keys, so a saved file reads back into the same items. saveFilterInfo
 * moves the old file to a backup before writing and restores it if the write fails.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterAdjustInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean.FilterItemInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.assets.PathHelper;

import app.log2.Logger;

import filter.FilterCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.global.RawResourceReader;

public final class FilterInfoUtils {

    /**
     * Shared by every static method here; failures are logged and turned into null, empty or false
     * results rather than thrown.
     */
    public static final Logger LOG = Logger.forClass(FilterInfoUtils.class);

    public interface FilterInfoCallback {

        void onSuccess(@NonNull FilterCategory category);

        void onFailure();
    }

    /**
     * Every exit casts callback to FilterRequestCallback, so callers must pass that type. Success
     * delivers the merged catalog that was just written to disk, and a failed save reports
     * onFailure even though the merge is done.
     */
    public static void syncFilterInfo(String json, @NonNull FilterInfoCallback callback, Context context) {
        // Empty input fails at once, before the local file is read or written.
        if (json == null || json.isEmpty()) {
            FilterRequestCallback filterRequestCallback = (FilterRequestCallback) callback;
            filterRequestCallback.onFailure();
            return;
        }

        // Unparseable JSON is reported to the callback as a failure.
        FilterCategory newFilterCategory = FilterInfoUtils.parseFilterInfo(json);
        // An unparseable new catalog leaves the local file untouched.
        if (newFilterCategory == null) {
            FilterRequestCallback filterRequestCallback = (FilterRequestCallback) callback;
            filterRequestCallback.onFailure();
            return;
        }

        // A null here means the bundled copy, the read or the parse failed. The new catalog is
        // then sorted and saved whole, with no merge.
        FilterCategory localFilterCategory = FilterInfoUtils.loadLocalFilterInfo(context);
        if (localFilterCategory == null) {
            Collections.sort(newFilterCategory.items);
            boolean saveSuccess = saveFilterInfo(newFilterCategory);
            FilterRequestCallback filterRequestCallback = (FilterRequestCallback) callback;
            if (saveSuccess) {
                filterRequestCallback.onSuccess(newFilterCategory);
            } else {
                filterRequestCallback.onFailure();
            }
            return;
        }

        //-----------------------------------------------
        // 合并覆盖 {@link localFilterCategory} 中的内容
        //-----------------------------------------------
        localFilterCategory.name = newFilterCategory.name;

        // These are the live item lists, so the removeAll and addAll below edit
        // localFilterCategory in place.
        List<FilterItemInfo> localFilterItemList = localFilterCategory.items;
        List<FilterItemInfo> filterItemList = newFilterCategory.items;

        List<FilterItemInfo> delFilterItemList = new ArrayList<>();
        // Deletion pass: a local item is dropped when no new item has its id and it is not flagged
        // local. Example: local {A(local), B, C} and new {C, D} keeps A and C and drops B.
        for (FilterItemInfo localItemInfo : localFilterItemList) {
            if (localItemInfo == null) {
                continue;
            }

            boolean shouldDel = true;
            for (FilterItemInfo itemInfo : filterItemList) {
                if (itemInfo == null) {
                    continue;
                }

                // Ids come from optString, so a missing id is an empty string rather than null,
                // and two items both lacking an id count as a match.
                if (localItemInfo.getId().equals(itemInfo.getId())) {
                    shouldDel = false;
                    break;
                }
            }

            if (shouldDel && !localItemInfo.isLocal()) {
                delFilterItemList.add(localItemInfo);
            }
        }
        // Removal happens after the loop so the list is not changed while it is being iterated.
        localFilterItemList.removeAll(delFilterItemList);

        // Addition pass: a new item whose id already exists overwrites the local copy's fields,
        // and an unmatched item is appended. Continuing the example, C is refreshed, D is added,
        // and the list becomes {A, C, D} before sorting.
        List<FilterItemInfo> addFilterItemList = new ArrayList<>();
        for (FilterItemInfo itemInfo : filterItemList) {
            if (itemInfo == null) {
                continue;
            }

            boolean shouldAdd = true;
            for (FilterItemInfo localItemInfo : localFilterItemList) {
                if (localItemInfo == null) {
                    continue;
                }

                if (itemInfo.getId().equals(localItemInfo.getId())) {
                    shouldAdd = false;

                    // 覆盖 {@link localItemInfo} 中的内容
                    localItemInfo.setGuid(itemInfo.getGuid());
                    // Id, the local flag, tags and base URL are not copied, so the local item
                    // keeps its own values for those.
                    localItemInfo.setType(itemInfo.getType());
                    localItemInfo.setName(itemInfo.getName());
                    localItemInfo.setPriority(itemInfo.getPriority());
                    localItemInfo.setVertexShader(itemInfo.getVertexShader());
                    localItemInfo.setFragmentShader(itemInfo.getFragmentShader());
                    localItemInfo.setCanAdjust(itemInfo.isCanAdjust());
                    localItemInfo.setAdjustInfoList(itemInfo.getAdjustInfoList());
                    localItemInfo.setThumbUrl(itemInfo.getThumbUrl());
                    localItemInfo.setHasRawImg(itemInfo.isHasRawImg());
                    localItemInfo.setRawImgUrl(itemInfo.getRawImgUrl());
                    localItemInfo.setPro(itemInfo.isPro());
                    localItemInfo.setExtra(itemInfo.getExtra());
                    break;
                }
            }

            if (shouldAdd) {
                addFilterItemList.add(itemInfo);
            }
        }
        // Appending after the pass keeps new items out of the inner search; two new items with the
        // same unseen id are both added.
        localFilterItemList.addAll(addFilterItemList);

        // Sort order comes from FilterItemInfo's own compareTo, so the file is always written in
        // that order.
        Collections.sort(localFilterCategory.items);
        boolean saveSuccess = saveFilterInfo(localFilterCategory);
        FilterRequestCallback filterRequestCallback = (FilterRequestCallback) callback;
        if (saveSuccess) {
            filterRequestCallback.onSuccess(localFilterCategory);
        } else {
            filterRequestCallback.onFailure();
        }
    }

    /**
     * Missing numeric keys default to "0". Example: {"type":"x","maximum":1} gives minimum 0,
     * maximum 1, best 0. A non-numeric string makes parseFloat throw NumberFormatException to the
     * caller.
     */
    @Nullable
    public static FilterAdjustInfo parseAdjustInfo(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) {
            LOG.debug("jsonObject == null");
            return null;
        }

        return new FilterAdjustInfo(
                jsonObject.optString("type"),
                Float.parseFloat(jsonObject.optString("minimum", "0")),
                Float.parseFloat(jsonObject.optString("maximum", "0")),
                Float.parseFloat(jsonObject.optString("best", "0")));
    }

    /**
     * Returns the first adjust entry whose type equals `type`, or null when the item is null or
     * nothing matches.
     */
    @Nullable
    public static FilterAdjustInfo findAdjustInfo(@Nullable FilterItemInfo filterItemInfo, @NonNull String type) {
        if (filterItemInfo == null) {
            return null;
        }

        for (FilterAdjustInfo adjustInfo : filterItemInfo.getAdjustInfoList()) {
            if (type.equals(adjustInfo.getType())) {
                return adjustInfo;
            }
        }
        return null;
    }

    /**
     * @return 目标文件不存在时从{@link R.raw#filter_info}复制，然后读取并解析，
     * 不存在或解析出错返回null
     */
    @Nullable
    public static FilterCategory loadLocalFilterInfo(@NonNull Context context) {
        File targetFile = PathHelper.getFilterInfoFile();
        if(!targetFile.exists()){
            LOG.debug("targetFile not exist");
            // The copy happens only when the file is absent, so a catalog written by
            // saveFilterInfo is never replaced by the bundled one.
            boolean transformSuccess = RawResourceReader.copyRawResourceToFile(context, R.raw.filter_info, targetFile);
            if(!transformSuccess) {
                LOG.error("transformRawToFile error", null);
                return null;
            }
        }

        // Checked again because a reported successful copy does not by itself prove the file is
        // there.
        if (!targetFile.exists()) {
            LOG.debug("targetFile is not exist");
            return null;
        }

        String json = null;

        // On IOException json stays null, and parseFilterInfo below turns that into a null result.
        try {
            String content;
            try (FileInputStream fis = new FileInputStream(targetFile)) {
                content = FilterInfoUtils.readStream(fis);
            }
            json = content;
        } catch (IOException e) {
            LOG.error("getFilterInfoFromFile ===> " + e.getMessage(), null);
        }

        return parseFilterInfo(json);
    }


    /**
     * The category's name field holds the base URL: it is read from "base_url" and stamped onto
     * every item. Invalid JSON returns null, while a missing "items" array gives an empty list,
     * not null.
     */
    @Nullable
    public static FilterCategory parseFilterInfo(@Nullable String json) {
        if (json == null || json.isEmpty()) {
            LOG.debug("json is empty");
            return null;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            FilterCategory filterCategory = new FilterCategory();
            filterCategory.name = "https://collageresource.welvelix.com";
            filterCategory.items = new ArrayList<>();
            filterCategory.name = jsonObject.optString("base_url", "https://collageresource.welvelix.com");
            ArrayList<FilterItemInfo> arrayList = parseFilterItems(jsonObject.optJSONArray("items"));
            for (FilterItemInfo filterItemInfo : arrayList) {
                filterItemInfo.setBaseUrl(filterCategory.name);
            }
            filterCategory.items = arrayList;
            return filterCategory;
        } catch (JSONException e) {
            LOG.error("getFilterInfoFromFile ===> " + e.getMessage(), null);
        }
        return null;
    }

    /**
     * The opt getters fall back to "", 0 or false for missing keys, so any non-null object yields
     * an item. A non-object entry in the adjust list stops that loop but keeps the entries parsed
     * before it.
     */
    @Nullable
    public static FilterItemInfo parseFilterItem(@Nullable JSONObject jsonObject) {
        if (jsonObject == null) {
            LOG.debug("jsonObject == null");
            return null;
        }

        FilterItemInfo filterItemInfo = new FilterItemInfo(
                jsonObject.optString("id"),
                jsonObject.optString("guid"),
                jsonObject.optString("type"),
                jsonObject.optString("name"),
                jsonObject.optInt("priority"),
                jsonObject.optBoolean("is_pro"),
                jsonObject.optBoolean("is_local"));

        filterItemInfo.setVertexShader(jsonObject.optString("vertex_shader"));
        filterItemInfo.setFragmentShader(jsonObject.optString("fragment_shader"));

        filterItemInfo.setCanAdjust(jsonObject.optBoolean("can_adjust"));
        JSONArray jsonArray = jsonObject.optJSONArray("adjust_info_list");
        ArrayList<FilterAdjustInfo> filterAdjustInfoList = new ArrayList<>();
        if (jsonArray == null) {
            LOG.debug("jsonArray == null");
        } else {
            try {
                int len = jsonArray.length();
                for (int index = 0; index < len; index++) {
                    FilterAdjustInfo filterAdjustInfo = parseAdjustInfo(jsonArray.getJSONObject(index));
                    if (filterAdjustInfo != null) {
                        filterAdjustInfoList.add(filterAdjustInfo);
                    }
                }
            } catch (JSONException e) {
                LOG.error("getFilterAdjustInfoListFromJson ===> " + e.getMessage(), null);
            }
        }
        // Always set, even when empty, so later loops over the adjust list see a list.
        filterItemInfo.setAdjustInfoList(filterAdjustInfoList);

        filterItemInfo.setThumbUrl(jsonObject.optString("thumb_url"));
        filterItemInfo.setHasRawImg(jsonObject.optBoolean("has_raw_img"));
        filterItemInfo.setRawImgUrl(jsonObject.optString("raw_img_url"));

        ArrayList<String> tagList = new ArrayList<>();
        JSONArray tagsJSONArray = jsonObject.optJSONArray("tags");
        if (tagsJSONArray != null) {
            int len = tagsJSONArray.length();
            for (int index = 0; index < len; index++) {
                String tag = tagsJSONArray.optString(index);
                if (tag != null) {
                    tagList.add(tag);
                }
            }
        }
        // Tags are stored as given, without trimming or removing duplicates.
        filterItemInfo.setTags(tagList);

        filterItemInfo.setExtra(jsonObject.optString("extra"));
        return filterItemInfo;
    }

    /**
     * Never returns null. getJSONObject throws on a non-object element, which ends the loop but
     * keeps the items already parsed.
     */
    @NonNull
    public static ArrayList<FilterItemInfo> parseFilterItems(@Nullable JSONArray jsonArray) {
        ArrayList<FilterItemInfo> filterItemList = new ArrayList<>();

        if (jsonArray == null) {
            LOG.debug("jsonArray == null");
            return filterItemList;
        }

        try {
            int len = jsonArray.length();
            for (int index = 0; index < len; index++) {
                FilterItemInfo filterItemInfo = parseFilterItem(jsonArray.getJSONObject(index));
                if (filterItemInfo != null) {
                    filterItemList.add(filterItemInfo);
                }
            }
        } catch (JSONException e) {
            LOG.error("getFilterItemListFromJson ===> " + e.getMessage(), null);
        }

        return filterItemList;
    }

    /**
     * readLine strips line breaks and the lines are joined with no separator, which leaves JSON
     * intact. The bytes are decoded with the platform default charset. An IOException partway
     * through returns whatever was read so far, and closing the reader also closes fis.
     */
    @NonNull
    public static String readStream(@NonNull FileInputStream fis) {
        StringBuilder buffer = new StringBuilder();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
        } catch (IOException e) {
            LOG.error("getJsonStringFromInputStream ===> " + e.getMessage(), null);
        }

        return buffer.toString();
    }

    /**
     * Any name not listed, including an empty one, falls through to the original drawable, the
     * same as "ORIGINAL".
     */
    public static int getFilterResId(@NonNull String resName) {
        switch (resName) {
            case "LOOKUP_BS01":
                return R.drawable.filter_bs01_lookup_bright;
            case "LOOKUP_BS02":
                return R.drawable.filter_bs02_lookup_warm;
            case "LOOKUP_BS03":
                return R.drawable.filter_bs03_lookup_cool;
            case "LOOKUP_BS04":
                return R.drawable.filter_bs04_lookup_dramatic;
            case "LOOKUP_BS05":
                return R.drawable.filter_bs05_lookup_dramatic_warm;
            case "LOOKUP_BS06":
                return R.drawable.filter_bs06_lookup_dramatic_cool;
            case "LOOKUP_BS07":
                return R.drawable.filter_bs07_lookup_moon;
            case "LOOKUP_BS08":
                return R.drawable.filter_bs08_lookup_silver_tone;
            case "LOOKUP_BS09":
                return R.drawable.filter_bs09_lookup_noir;

            case "GAMMA":
                return R.drawable.filter_mk01_gamma_48;
            case "CONTRAST":
                return R.drawable.filter_mk02_contrast_64;
            case "POSTERIZE":
                return R.drawable.filter_mk03_posterize_47;
            case "WHITE_BALANCE":
                return R.drawable.filter_mk04_white_balance_44;
            case "SATURATION":
                return R.drawable.filter_mk05_saturation_20;
            case "SEPIA":
                return R.drawable.filter_mk06_sepia_27;

            case "LOOKUP_AMATORKA":
                return R.drawable.filter_og01_lookup_amatorka;
            case "BLEND_CHROMA_KEY":
                return R.drawable.filter_og02_blend_chroma_key;
            case "BLEND_LIGHTEN":
                return R.drawable.filter_og03_blend_lighten;
            case "BLEND_OVERLAY":
                return R.drawable.filter_og04_blend_overlay;
            case "BLEND_EXCLUSION":
                return R.drawable.filter_og05_blend_exclusion;
            case "BLEND_SCREEN":
                return R.drawable.filter_og06_blend_screen;

            case "LOOKUP_FD1":
                return R.drawable.filter_fd01_lookup;
            case "LOOKUP_FD2":
                return R.drawable.filter_fd02_lookup;
            case "LOOKUP_FD3":
                return R.drawable.filter_fd03_lookup;
            case "LOOKUP_FD4":
                return R.drawable.filter_fd04_lookup;
            case "LOOKUP_FD5":
                return R.drawable.filter_fd05_lookup;

            case "BILATERAL_BLUR":
                return R.drawable.filter_hs01_bilateral_blur_50;
            case "VIBRANCE":
                return R.drawable.filter_hs02_vibrance_63;
            case "BULGE_DISTORTION":
                return R.drawable.filter_hs03_bulge_distortion_60;
            case "GAUSSIAN_BLUR":
                return R.drawable.filter_hs04_gaussian_blur_80;
            case "PIXELATION":
                return R.drawable.filter_hs05_pixelation_10;
            case "ZOOM_BLUR":
                return R.drawable.filter_hs06_zoom_blur;

            case "TOON":
                return R.drawable.filter_dw01_toon_20;
            case "BLEND_ADD":
                return R.drawable.filter_dw03_blend_add;
            case "BLEND_COLOR":
                return R.drawable.filter_dw04_blend_color;
            case "SKETCH":
                return R.drawable.filter_dw05_sketch;
            case "CGA_COLORSPACE":
                return R.drawable.filter_dw06_cga_color_space;

            case "ORIGINAL":
            default:
                return R.drawable.filter_original;
        }
    }

    /**
     * The order matters. JSON is built first, so a serialization error returns false before any
     * file is touched. The current file is then renamed to a backup, the new file is written, and
     * the backup is deleted. If the rename fails, false is returned and the old file stays in
     * place.
     */
    public static boolean saveFilterInfo(@NonNull FilterCategory filterCategory) {
        String json = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("base_url", filterCategory.name);
            jsonObject.put("items", toJsonArray(filterCategory.items));
            json = jsonObject.toString();
        } catch (JSONException e) {
            LOG.error(e.getMessage(), null);
        }

        // Also catches the case where toJsonArray threw, because json then stays null.
        if (json == null || json.isEmpty()) {
            return false;
        }

        // 最新的json覆盖滤镜信息文件
        File targetFile = PathHelper.getFilterInfoFile();
        File backUpFile = new File(PathHelper.getDataDir(AssetsDirDataType.FILTER), "filter_info.backup");

        // With no existing file there is no backup. A failed write then leaves no catalog file,
        // and the next loadLocalFilterInfo copies the bundled one again.
        if (targetFile.exists() && !targetFile.renameTo(backUpFile)) {
            LOG.warn("saveJsonToFile ===> rename to backUpFile: error");
            return false;
        }

        boolean saveSuccess = false;
        // FileOutputStream creates or truncates the target, so the file contents are replaced
        // rather than appended to.
        try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(targetFile)))) {
            bw.write(json);
            bw.flush();
            saveSuccess = true;
        } catch (IOException e) {
            LOG.error("saveJsonToFile ===> " + e.getMessage(), null);
            // 写入失败时用备份文件恢复
            if (!saveSuccess) {
                if (targetFile.exists() && !targetFile.delete()) {
                    LOG.warn("saveJsonToFile ===> delete targetFile: error");
                }
                if (backUpFile.exists() && !backUpFile.renameTo(targetFile)) {
                    LOG.warn("saveJsonToFile ===> rename to targetFile: error");
                }
                return false;
            }
        }

        // A backup that cannot be deleted is only logged; the save still counts as successful.
        if (backUpFile.exists() && !backUpFile.delete()) {
            LOG.warn("saveJsonToFile ===> delete backUpFile: error");
        }
        return true;
    }

    @NonNull
    public static JSONArray toJsonArray(@NonNull List<FilterItemInfo> filterItems) throws JSONException {
        JSONArray jsonArrayItems = new JSONArray();
        for (FilterItemInfo filterItemInfo : filterItems) {
            if (filterItemInfo == null) {
                continue;
            }

            JSONObject jsonObjectItem = new JSONObject();
            jsonObjectItem.put("id", filterItemInfo.getId());
            jsonObjectItem.put("guid", filterItemInfo.getGuid());
            jsonObjectItem.put("type", filterItemInfo.getType());
            jsonObjectItem.put("name", filterItemInfo.getName());
            jsonObjectItem.put("priority", filterItemInfo.getPriority());
            jsonObjectItem.put("is_pro", filterItemInfo.isPro());
            jsonObjectItem.put("is_local", filterItemInfo.isLocal());

            jsonObjectItem.put("vertex_shader", filterItemInfo.getVertexShader());
            jsonObjectItem.put("fragment_shader", filterItemInfo.getFragmentShader());

            jsonObjectItem.put("can_adjust", filterItemInfo.isCanAdjust());
            List<FilterAdjustInfo> filterAdjustInfoList = filterItemInfo.getAdjustInfoList();
            JSONArray jsonArrayAdjustInfo = new JSONArray();
            for (FilterAdjustInfo adjustInfo : filterAdjustInfoList) {
                if (adjustInfo == null) {
                    continue;
                }

                JSONObject jsonObjectInfo = new JSONObject();
                jsonObjectInfo.put("type", adjustInfo.getType());
                // Numbers are written as JSON numbers, which parseAdjustInfo reads back as text
                // and parses. A NaN or infinite value makes put throw JSONException, which aborts
                // saveFilterInfo with false.
                jsonObjectInfo.put("minimum", adjustInfo.getMinimum());
                jsonObjectInfo.put("maximum", adjustInfo.getMaximum());
                jsonObjectInfo.put("best", adjustInfo.getBest());
                jsonArrayAdjustInfo.put(jsonObjectInfo);
            }
            jsonObjectItem.put("adjust_info_list", jsonArrayAdjustInfo);

            jsonObjectItem.put("thumb_url", filterItemInfo.getThumbUrl());
            jsonObjectItem.put("has_raw_img", filterItemInfo.isHasRawImg());
            jsonObjectItem.put("raw_img_url", filterItemInfo.getRawImgUrl());

            JSONArray tagsJSONArray = new JSONArray();
            for (String str : filterItemInfo.getTags()) {
                if (str == null) {
                    continue;
                }
                tagsJSONArray.put(str);
            }
            jsonObjectItem.put("tags", tagsJSONArray);

            jsonObjectItem.put("extra", filterItemInfo.getExtra());
            jsonArrayItems.put(jsonObjectItem);
        }

        return jsonArrayItems;
    }
}
