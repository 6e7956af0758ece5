/*
 * Reads, writes and converts the frame catalogue, a JSON document with a base URL, a list of
 * groups and a list of frame items. Parsing runs from parseFrameInfo into parseFrameItems,
 * parseGroupInfo and parseTagList. Serializing runs the other way through groupsToJson and
 * itemsToJson with the same key names, so a saved file parses back to the same fields. When the
 * catalogue file is missing it is seeded from the bundled raw resource, and saveJsonAndNotify
 * replaces it after a network fetch and posts the result to the frame panel's main-thread handler.
 * A lazily created singleton also holds shared selection state: lifecycle-bound listeners, pending
 * groups and the current item.
 */
package com.welvelix.photoeditor.components.frame;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.assets.PathHelper;

import com.blankj.utilcode.util.FileUtils;

import com.welvelix.photoeditor.components.frame.bean.FrameGroupInfo;
import com.welvelix.photoeditor.components.frame.bean.FrameItemInfo;
import com.welvelix.photoeditor.components.frame.bean.FramePictureItemInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import app.global.RawResourceReader;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.log2.Logger;

import model.FrameInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FrameInfoStore {
    public static final Logger LOGGER = Logger.create(FrameInfoStore.class);

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed store.
     */
    public static volatile FrameInfoStore INSTANCE;

    @NonNull
    public final HashMap<LifecycleOwner, FrameStateListener> lifecycleListeners = new HashMap<>();

    @NonNull
    public final ArrayList<FrameGroupInfo> pendingItems = new ArrayList<>();

    @Nullable
    public FrameItemInfo currentItem = null;

    /**
     * Double-checked locking. The unsynchronized read keeps later calls free of the lock, and the
     * second check inside the lock stops two racing threads from each creating a store.
     */
    @NonNull
    public static FrameInfoStore getInstance() {
        if (INSTANCE == null) {
            synchronized (FrameInfoStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FrameInfoStore();
                }
            }
        }
        return INSTANCE;
    }

    @Nullable
    public static FrameInfo loadLocalFrameInfo(@NonNull Context context) {
        File targetFile = PathHelper.getFrameInfoFile();
        if (!targetFile.exists()) {
            LOGGER.debug("targetFile not exist");
            boolean transformResult = RawResourceReader.copyRawResourceToFile(
                    context, R.raw.frame_info, targetFile);
            if (!transformResult) {
                LOGGER.error("transformRawToFile error", null);
                return null;
            }
        }
        if (!targetFile.exists()) {
            // 文件不存在，返回 null
            LOGGER.debug("targetFile is not exist");
            return null;
        }
        return parseFrameInfo(readJsonFile(targetFile));
    }

    /**
     * 获取图片位置对应的索引
     */
    public static int getPositionIndex(@NonNull FramePictureItemInfo itemInfo) {
        // Maps a picture slot name to an index: top_right is 1, bottom_right is 2 and bottom_left
        // is 3. Every other value, including an empty or unknown one, gives 0.
        switch (itemInfo.getPosition()) {
            case "top_right":
                return 1;
            case "bottom_right":
                return 2;
            case "bottom_left":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Builds a new map holding only the listeners whose owner is not DESTROYED and swaps it in,
     * rather than removing entries while the entry set is being iterated.
     */
    public void removeDestroyedListeners() {
        if (lifecycleListeners.size() == 0) {
            return;
        }

        HashMap<LifecycleOwner, FrameStateListener> copy = new HashMap<>();
        Set<Map.Entry<LifecycleOwner, FrameStateListener>> entries =
                lifecycleListeners.entrySet();
        for (Map.Entry<LifecycleOwner, FrameStateListener> entry : entries) {
            if (entry == null) {
                continue;
            }

            Lifecycle lifecycle = entry.getKey().getLifecycle();
            if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                copy.put(entry.getKey(), entry.getValue());
            }
        }
        lifecycleListeners.clear();
        lifecycleListeners.putAll(copy);
    }

    /**
     * 删除存储的图片文件
     */
    public static void deleteFrameFile(@NonNull String guid) {
        // Removes both the downloaded zip and its extracted folder for the guid. A failed delete
        // is only logged and the caller is not told.
        File zipFile = PathHelper.getZipFile(guid);
        if (zipFile.exists() && !zipFile.delete()) {
            LOGGER.error("delete zip file error", null);
        }

        File unzipFolder = PathHelper.getFrameFile(guid);
        if (unzipFolder.exists() && !FileUtils.delete(unzipFolder)) {
            LOGGER.error("delete unzip file error", null);
        }
    }

    /**
     * 存储Frame相关信息
     */
    public void saveJsonAndNotify(@Nullable String bodyString, @NonNull FrameLoadCallback callback) {
        // Called from the HTTP response callback. Each failure path calls onFailure once and
        // returns.
        if (bodyString == null || bodyString.isEmpty()) {
            ((AllFramesRequestCallback) callback).onFailure();
            return;
        }

        // Parsing and then re-serializing keeps only the known keys, so the stored file holds the
        // normalized catalogue rather than the raw response body.
        FrameInfo info = parseFrameInfo(bodyString);
        if (info == null) {
            ((AllFramesRequestCallback) callback).onFailure();
            return;
        }

        String jsonString = transformInfoToString(info);
        if (jsonString == null || jsonString.isEmpty()) {
            ((AllFramesRequestCallback) callback).onFailure();
            return;
        }

        File targetFile = PathHelper.getFrameInfoFile();
        // The current file is moved aside first so that a failed write can be rolled back to it.
        File backUpFile = new File(PathHelper.getDataDir(AssetsDirDataType.FRAME), "frame_info.backup");
        if (targetFile.exists()) {
            // If the rename fails, the save stops before the current file is touched.
            if (!targetFile.renameTo(backUpFile)) {
                LOGGER.warn("saveJsonToFile ===> rename to backUpFile: error");
                ((AllFramesRequestCallback) callback).onFailure();
                return;
            }
        }

        boolean saveResult = saveJsonToFile(targetFile, jsonString);
        // Rollback: delete the possibly partial new file, then move the backup back into place.
        if (!saveResult) {
            if (targetFile.exists()) {
                if (!targetFile.delete()) {
                    LOGGER.warn("saveJsonToFile ===> delete targetFile: error");
                }
            }
            if (backUpFile.exists()) {
                if (!backUpFile.renameTo(targetFile)) {
                    LOGGER.warn("saveJsonToFile ===> rename to targetFile: error");
                }
            }
            ((AllFramesRequestCallback) callback).onFailure();
            return;
        }

        // The new file is in place, so the backup is no longer needed; a failed delete is only
        // logged.
        if (backUpFile.exists()) {
            if (!backUpFile.delete()) {
                LOGGER.warn("saveJsonToFile ===> delete backUpFile: error");
            }
        }
        AllFramesRequestCallback requestCallback = (AllFramesRequestCallback) callback;
        FrameModelItem.LOGGER.debug("RequestAllFramesCall onSuccess");
        // The panel's frameMap is updated on the main thread, so the parsed info is handed over
        // through the panel's main-looper handler.
        requestCallback.frameItem.handler.post(() -> {
            // The new list becomes the panel's frame map; the request is over.
            requestCallback.frameItem.extraFrameMap(info);
            requestCallback.frameItem.requestCall = null;
        });
    }

    /**
     * Returns true only when the write and the flush both finish without an IOException;
     * try-with-resources closes the stream either way. Existing file content is overwritten, not
     * appended to.
     */
    private static boolean saveJsonToFile(@NonNull File file, @NonNull String jsonString) {
        boolean saveResult = false;
        try (BufferedWriter writer = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(file)))) {
            writer.write(jsonString);
            writer.flush();
            saveResult = true;
        } catch (IOException e) {
            LOGGER.error("saveJsonToFile ===> " + e.getMessage(), null);
        }
        return saveResult;
    }

    @Nullable
    private static String transformInfoToString(@NonNull FrameInfo info) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("base_url", info.baseUrl);
            jsonObject.put("groups", groupsToJson(info.groups));
            jsonObject.put("items", itemsToJson(info.items));
        } catch (JSONException e) {
            LOGGER.error("transformInfoToString :" + e.getMessage(), null);
            return null;
        }
        return jsonObject.toString();
    }

    @NonNull
    public static JSONArray groupsToJson(@NonNull List<FrameGroupInfo> groups) throws JSONException {
        JSONArray jsonArray = new JSONArray();

        // Null groups are skipped; each group is written with the keys that parseGroupInfo reads
        // back.
        for (FrameGroupInfo groupInfo : groups) {
            if (groupInfo == null) {
                continue;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("guid", groupInfo.guid);
            jsonObject.put("group_name", groupInfo.name);
            jsonObject.put("group_thumb_url", groupInfo.coverUrl);
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    @NonNull
    public static JSONArray itemsToJson(@NonNull List<FrameItemInfo> items) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (FrameItemInfo itemInfo : items) {
            if (itemInfo == null) {
                continue;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("guid", itemInfo.getGuid());
            jsonObject.put("group_guid", itemInfo.getGroupGuid());
            jsonObject.put("thumb_url", itemInfo.getThumbUrl());
            jsonObject.put("zip_url", itemInfo.getZipUrl());
            jsonObject.put("is_lock", itemInfo.isLock());
            jsonObject.put("is_publish", itemInfo.isPublish());
            JSONArray tagArray = new JSONArray();
            List<String> tagList = itemInfo.getTagList();
            // Null tags are left out of the array.
            for (String tag : tagList) {
                if (tag == null) {
                    continue;
                }
                tagArray.put(tag);
            }
            jsonObject.put("tags", tagArray);
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    @Nullable
    public static FrameInfo parseFrameInfo(@Nullable String jsonString) {
        // Returns null for null or empty input and for malformed JSON. Missing keys do not cause a
        // failure: an absent array gives an empty list and an absent base_url gives the empty
        // string, because optJSONArray and optString return defaults.
        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        FrameInfo info;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            List<FrameItemInfo> frameItems = parseFrameItems(jsonObject.optJSONArray("items"));
            String baseUrl = jsonObject.optString("base_url");
            // Every item gets the top-level base_url, so each item's URLs can be resolved without
            // the enclosing FrameInfo.
            for (FrameItemInfo itemInfo : frameItems) {
                itemInfo.setBaseUrl(baseUrl);
            }
            List<FrameGroupInfo> groupInfo = parseGroupInfo(jsonObject.optJSONArray("groups"));
            info = new FrameInfo(baseUrl, groupInfo, frameItems);
        } catch (JSONException e) {
            LOGGER.error("transformJsonToFrameInfo: " + e.getMessage(), null);
            return null;
        }

        return info;
    }

    @NonNull
    public static ArrayList<FrameItemInfo> parseFrameItems(@Nullable JSONArray itemsJsonArray) {
        ArrayList<FrameItemInfo> itemInfoList = new ArrayList<>();
        if (itemsJsonArray == null) {
            return itemInfoList;
        }

        int length = itemsJsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject itemJsonObject = itemsJsonArray.optJSONObject(i);
            if (itemJsonObject == null) {
                continue;
            }

            FrameItemInfo itemInfo = new FrameItemInfo(
                    itemJsonObject.optString("guid"),
                    itemJsonObject.optString("group_guid"),
                    itemJsonObject.optString("thumb_url"),
                    itemJsonObject.optString("zip_url"),
                    itemJsonObject.optBoolean("is_lock"),
                    itemJsonObject.optBoolean("is_publish"),
                    parseTagList(itemJsonObject.optJSONArray("tags")));
            itemInfoList.add(itemInfo);
        }
        return itemInfoList;
    }

    @NonNull
    private static List<FrameGroupInfo> parseGroupInfo(@Nullable JSONArray groupsJsonArray) {
        List<FrameGroupInfo> groupInfoList = new ArrayList<>();
        if (groupsJsonArray == null) {
            return groupInfoList;
        }

        int length = groupsJsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject groupJsonObject = groupsJsonArray.optJSONObject(i);
            if (groupJsonObject == null) {
                continue;
            }

            FrameGroupInfo groupInfo = new FrameGroupInfo(
                    groupJsonObject.optString("guid"),
                    groupJsonObject.optString("group_name"),
                    groupJsonObject.optString("group_thumb_url"));
            groupInfoList.add(groupInfo);
        }
        return groupInfoList;
    }

    @Nullable
    public static String readJsonFile(@NonNull File file) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file)))) {
            StringBuilder jsonString = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                jsonString.append(line);
            }
            return jsonString.toString();
        } catch (IOException e) {
            LOGGER.error("getJsonStringFromFile: " + e.getMessage(), null);
            return null;
        }
    }

    @NonNull
    public static ArrayList<FramePictureItemInfo> parsePictureItems(@Nullable JSONArray picturesJsonArray) {
        ArrayList<FramePictureItemInfo> pictureItemInfoList = new ArrayList<>();
        if (picturesJsonArray == null) {
            return pictureItemInfoList;
        }

        int length = picturesJsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject itemJsonObject = picturesJsonArray.optJSONObject(i);
            if (itemJsonObject == null) {
                continue;
            }

            FramePictureItemInfo itemInfo = new FramePictureItemInfo(
                    itemJsonObject.optString("position"),
                    itemJsonObject.optString("path"),
                    (float) itemJsonObject.optDouble("width_ratio"),
                    (float) itemJsonObject.optDouble("height_ratio"),
                    (float) itemJsonObject.optDouble("w_h_ratio"));
            pictureItemInfoList.add(itemInfo);
        }
        return pictureItemInfoList;
    }

    @NonNull
    private static ArrayList<String> parseTagList(@Nullable JSONArray tagArray) {
        ArrayList<String> itemInfoList = new ArrayList<>();
        if (tagArray == null) {
            return itemInfoList;
        }

        int length = tagArray.length();
        for (int i = 0; i < length; i++) {
            String tag = tagArray.optString(i);
            itemInfoList.add(tag);
        }
        return itemInfoList;
    }

    /**
     * Receives either the chosen frame item or notice that it could not be provided.
     */
    public interface FrameStateListener {
        void onItemSelected(@NonNull FrameItemInfo itemInfo);

        void onFailed();
    }

    public interface FrameLoadCallback {
        void onFailure();
    }
}
