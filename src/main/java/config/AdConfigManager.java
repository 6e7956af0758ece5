/*
 * Static parsers that turn resource-list JSON into item beans. Each list parser goes through
 * readRoot, walks "items" and skips entries that are not objects. Missing keys fall back to the
 * opt defaults (empty string, false, 0) unless a default is given. Some parsers also look in the
 * asset data dirs on disk, so their result depends on what has been downloaded. The single-item
 * parsers take their base URL from the caller instead of a list, and give null on bad input.
 */
package config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.assets.PathHelper;
import app.log2.Logger;

import banner.BannerItem;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.tag.TagData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextWatermarkData;
import com.welvelix.photoeditor.main.ui.view.homebanner.BannerType;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import poster2.PosterParseUtils;

/**
 * Parses the store's resource lists (tree.json files: stickers, backgrounds, fonts, layouts, tags,
 * banners, watermarks, posters) into their item beans. A list file is an object with "base_url"
 * and an "items" array, optionally wrapped in a "data" object. Items of a bundled (local) list
 * count as downloaded. Malformed JSON gives an empty list, never null.
 */
public final class AdConfigManager {
    private static final Logger LOG = new Logger("AdConfigManager");

    private AdConfigManager() {
    }

    /**
     * A null closeable is ignored, and an IOException from close is logged and swallowed, so a
     * caller's finally block never sees it.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LOG.e("close failed", e);
        }
    }

    /**
     * Decodes one image of a downloaded background group, stored as background dir / group guid /
     * path. Returns null when the file is absent or cannot be decoded.
     */
    @Nullable
    public static Bitmap loadBackgroundBitmap(Context context, String groupGuid, String path) {
        // Both parts must be non-empty; with an empty one the File would resolve to some other
        // place than an image inside the group's folder.
        if (TextUtils.isEmpty(groupGuid) || TextUtils.isEmpty(path)) {
            return null;
        }
        // Example: guid "g1" and path "img/a.png" give background dir / g1 / img/a.png, since File
        // resolves the child path under the group folder.
        File file = new File(new File(PathHelper.getDataDir(AssetsDirDataType.BACKGROUND), groupGuid), path);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    // ---- stickers ----

    @NonNull
    public static List<StickerItemGroup> parseStickers(String content, boolean isLocal) {
        List<StickerItemGroup> result = new ArrayList<>();
        // readRoot gives null for empty or malformed content, and the still-empty list is
        // returned.
        JSONObject root = readRoot(content);
        if (root == null) {
            return result;
        }
        // optString gives an empty string when base_url is absent, so every item then carries an
        // empty base URL.
        String baseUrl = root.optString("base_url");
        JSONArray items = root.optJSONArray("items");
        // The null check in the loop condition lets a list with no "items" array come back empty
        // instead of failing.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                // The local flag is what marks each group as downloaded.
                result.add(readStickerGroup(item, baseUrl, isLocal));
            }
        }
        return result;
    }

    /**
     * Reads a single group object rather than a list, with no "data" unwrapping; the base URL
     * comes from the caller, and empty or malformed content gives null.
     */
    @Nullable
    public static StickerItemGroup parseStickerItemGroup(String content, String baseUrl, boolean isDownloaded) {
        JSONObject item = readObject(content);
        return item == null ? null : readStickerGroup(item, baseUrl, isDownloaded);
    }

    /**
     * Shared by the list parser and the single-group parser, so a key read here applies to both.
     * is_need_show defaults to true when absent, every other flag to false, and "items" and "tags"
     * become string lists that are empty when absent.
     */
    private static StickerItemGroup readStickerGroup(JSONObject item, String baseUrl, boolean isDownloaded) {
        return new StickerItemGroup(item.optBoolean("is_recommend"), item.optBoolean("is_need_show", true), baseUrl,
                item.optString("subt"), item.optString("guid"), item.optString("nick"), item.optString("nick_sub"),
                item.optString("path"), item.optString("url_banner"), item.optString("url_big_thumb"),
                item.optString("url_small_thumb"), readStrings(item.optJSONArray("items")), readStrings(item.optJSONArray("tags")),
                item.optBoolean("is_lock"), item.optBoolean("show_thumb"), isDownloaded, item.optString("bg_color"));
    }

    // ---- backgrounds ----

    @NonNull
    public static List<BackgroundItemGroup> parseBackgrounds(String content, boolean isLocal) {
        List<BackgroundItemGroup> result = new ArrayList<>();
        JSONObject root = readRoot(content);
        if (root == null) {
            return result;
        }
        String baseUrl = root.optString("base_url");
        JSONArray items = root.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                // For a list, the one local flag is passed both as the local flag and as the
                // downloaded flag.
                result.add(readBackgroundGroup(item, baseUrl, isLocal, isLocal));
            }
        }
        return result;
    }

    @Nullable
    public static BackgroundItemGroup parseBackgroundItemGroup(String content, String baseUrl, boolean isDownloaded) {
        JSONObject item = readObject(content);
        // A single group is never treated as local; only its downloaded flag comes from the
        // caller.
        return item == null ? null : readBackgroundGroup(item, baseUrl, false, isDownloaded);
    }

    /**
     * Shared by the list and single-group parsers, with the same key defaults as the sticker
     * group, except that there is no bg_color and the group also gets a type.
     */
    private static BackgroundItemGroup readBackgroundGroup(JSONObject item, String baseUrl, boolean isLocal, boolean isDownloaded) {
        // NORMAL is kept when "type" is absent or names no constant. The match ignores case, so
        // "normal" and "NORMAL" both give NORMAL.
        BackgroundType type = BackgroundType.NORMAL;
        String typeName = item.optString("type");
        for (BackgroundType value : BackgroundType.values()) {
            if (value.name().equalsIgnoreCase(typeName)) {
                type = value;
            }
        }
        return new BackgroundItemGroup(isLocal, item.optBoolean("is_recommend"), item.optBoolean("is_need_show", true), type,
                baseUrl, item.optString("subt"), item.optString("guid"), item.optString("nick"), item.optString("path"),
                item.optString("url_banner"), item.optString("url_big_thumb"), item.optString("url_small_thumb"),
                readStrings(item.optJSONArray("items")), readStrings(item.optJSONArray("tags")),
                item.optBoolean("is_lock"), item.optBoolean("show_thumb"), isDownloaded);
    }

    /**
     * Reads one object, with no "data" unwrapping, into a SourceItem; empty or malformed content
     * gives null.
     */
    @Nullable
    public static SourceItem parseSourceItem(String content, String baseUrl, boolean isDownloaded) {
        JSONObject item = readObject(content);
        if (item == null) {
            return null;
        }
        return new SourceItem(baseUrl, item.optString("subt"), item.optString("guid"), item.optString("nick"),
                item.optString("path"), item.optBoolean("is_lock"), item.optBoolean("show_thumb"), isDownloaded);
    }

    // ---- fonts ----

    /**
     * A downloaded font's typeface is read from the font data dir (by the last segment of its
     * path); fonts not yet downloaded get theirs when they are.
     */
    @NonNull
    public static List<FontDataItem> parseFonts(String content, boolean isLocal) {
        List<FontDataItem> result = new ArrayList<>();
        JSONObject root = readRoot(content);
        if (root == null) {
            return result;
        }
        String baseUrl = root.optString("base_url");
        JSONArray items = root.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // optString gives an empty string when path is absent, which skips the font file
            // lookup below.
            String path = item.optString("path");
            Typeface typeface = null;
            // Only items of a local list get a typeface here; all others keep null.
            if (isLocal && !TextUtils.isEmpty(path)) {
                // Only the part after the last slash is used: path "fonts/a/b.ttf" is looked up as
                // font dir / b.ttf, and a path with no slash is used whole.
                String[] segments = path.split("/");
                File file = new File(PathHelper.getDataDir(AssetsDirDataType.FONT), segments[segments.length - 1]);
                if (file.exists()) {
                    // A file that exists but cannot be read as a font is logged, and the item is
                    // still added with a null typeface rather than being dropped.
                    try {
                        typeface = Typeface.createFromFile(file);
                    } catch (RuntimeException e) {
                        LOG.e("font " + file + " unreadable", e);
                    }
                }
            }
            // "tags" and "langs" become string lists that are empty when absent.
            result.add(new FontDataItem(baseUrl, item.optString("subt"), item.optString("guid"), item.optString("nick"),
                    path, item.optString("thumb"), typeface, item.optBoolean("is_lock"), item.optBoolean("show_thumb"),
                    isLocal, readStrings(item.optJSONArray("tags")), readStrings(item.optJSONArray("langs"))));
        }
        return result;
    }

    // ---- layouts ----

    @NonNull
    public static List<LayoutDataItem> parseLayouts(String content, boolean isLocal) {
        List<LayoutDataItem> result = new ArrayList<>();
        JSONObject root = readRoot(content);
        if (root == null) {
            return result;
        }
        String baseUrl = root.optString("base_url");
        JSONArray items = root.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // pic_count, layout_theme_id and my_order default to 0 when absent; is_lock, is_hot
            // and show_thumb default to false.
            result.add(new LayoutDataItem(baseUrl, item.optString("subt"), item.optString("guid"), item.optString("nick"),
                    item.optString("path"), item.optString("thumb"), item.optBoolean("is_lock"), item.optBoolean("is_hot"),
                    item.optString("layout_type"), item.optInt("pic_count"), item.optInt("layout_theme_id"),
                    item.optInt("my_order"), item.optBoolean("show_thumb")));
        }
        return result;
    }

    // ---- posters ----

    @NonNull
    public static List<PosterItem> parsePosters(String content, boolean isLocal) {
        List<PosterItem> result = new ArrayList<>();
        JSONObject root = readRoot(content);
        if (root == null) {
            return result;
        }
        String baseUrl = root.optString("base_url");
        JSONArray items = root.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // Each item is turned back into a JSON string and handed to PosterParseUtils with the
            // list's base URL; items it returns null for are dropped.
            PosterItem posterItem = PosterParseUtils.parsePoster(baseUrl, item.toString(), isLocal);
            if (posterItem != null) {
                result.add(posterItem);
            }
        }
        return result;
    }

    // ---- tags ----

    @NonNull
    public static List<TagData> parseTags(String content) {
        List<TagData> result = new ArrayList<>();
        JSONObject root = readRoot(content);
        if (root == null) {
            return result;
        }
        // Tags read no base_url, and is_plus_page defaults to false.
        JSONArray items = root.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            result.add(new TagData(item.optString("tag_id"), item.optString("tag_value"), item.optString("tag_type"),
                    item.optString("tag_color"), item.optBoolean("is_plus_page")));
        }
        return result;
    }

    // ---- banners ----

    /**
     * Items whose "type" names no BannerType are skipped.
     */
    @NonNull
    public static List<BannerItem> parseBanners(String content) {
        List<BannerItem> result = new ArrayList<>();
        JSONObject root = readRoot(content);
        if (root == null) {
            return result;
        }
        String baseUrl = root.optString("base_url");
        JSONArray items = root.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // Stays null when no constant's getName() matches the item's "type".
            BannerType bannerType = null;
            // Compared case-insensitively with getName(), not with the enum name. With no break in
            // the loop, the last matching constant wins.
            for (BannerType type : BannerType.values()) {
                if (type.getName().equalsIgnoreCase(item.optString("type"))) {
                    bannerType = type;
                }
            }
            if (bannerType == null) {
                continue;
            }
            // Only the type, the list's base URL and url_banner are set on the banner; no other
            // key of the item is read.
            BannerItem bannerItem = new BannerItem(bannerType);
            bannerItem.baseUrl = baseUrl;
            bannerItem.urlBanner = item.optString("url_banner");
            result.add(bannerItem);
        }
        return result;
    }

    // ---- text watermarks ----

    /**
     * A watermark counts as downloaded when its folder (watermark dir / guid) exists.
     */
    @NonNull
    public static List<TextWatermarkData> parseWatermarkList(String content) {
        List<TextWatermarkData> result = new ArrayList<>();
        JSONObject root = readRoot(content);
        if (root == null) {
            return result;
        }
        String baseUrl = root.optString("base_url");
        JSONArray items = root.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String guid = item.optString("guid");
            // Downloaded is decided by a folder check on disk, not by a local flag. An empty guid
            // counts as not downloaded, since new File(dir, "") would name the watermark dir
            // itself, which may well exist.
            boolean downloaded = !TextUtils.isEmpty(guid)
                    && new File(PathHelper.getDataDir(AssetsDirDataType.WATERMARK), guid).exists();
            // Defaults when absent: max_lines 1, shadow_radius 0, a transparent shadow colour and
            // white text; every other number is 0.
            result.add(new TextWatermarkData(baseUrl, guid, item.optString("thumb"), item.optString("path"),
                    item.optInt("width"), item.optInt("height"), item.optInt("max_lines", 1),
                    item.optInt("padding_left"), item.optInt("padding_top"), item.optInt("padding_right"),
                    item.optInt("padding_bottom"), item.optDouble("shadow_radius", 0), item.optInt("shadow_dx"),
                    item.optInt("shadow_dy"), readColor(item.optString("shadow_color"), Color.TRANSPARENT),
                    item.optInt("max_text_size"), item.optInt("min_text_size"),
                    readColor(item.optString("text_color"), Color.WHITE), item.optString("default_text"),
                    item.optBoolean("is_lock"), downloaded));
        }
        return result;
    }

    // ---- helpers ----

    /**
     * The list object: the "data" object when there is one, else the top object; null when the
     * content is empty or not JSON.
     */
    @Nullable
    private static JSONObject readRoot(String content) {
        JSONObject object = readObject(content);
        if (object == null) {
            return null;
        }
        // Example: {"data":{"items":[]}} gives the inner object, while {"items":[]} gives itself.
        JSONObject data = object.optJSONObject("data");
        return data != null ? data : object;
    }

    /**
     * Parses content as a single JSON object; readRoot and the single-item parsers share it.
     */
    @Nullable
    private static JSONObject readObject(String content) {
        // Empty or null content gives null without logging; only parse errors are logged.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            // A top-level array or any other non-object text throws JSONException here and so also
            // gives null.
            return new JSONObject(content);
        } catch (JSONException e) {
            LOG.e("bad resource json", e);
            return null;
        }
    }

    /**
     * Never returns null; a missing array gives an empty list.
     */
    @NonNull
    private static List<String> readStrings(@Nullable JSONArray array) {
        List<String> values = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            // optString gives each entry as text, so a number 5 becomes "5".
            values.add(array.optString(i));
        }
        return values;
    }

    /**
     * Accepts a colour with or without a leading #; empty or unparseable text gives the fallback.
     */
    private static int readColor(String value, int fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            // Example: "ff0000" becomes "#ff0000", which parses to opaque red; "zz" makes
            // parseColor throw, so the fallback is returned.
            return Color.parseColor(value.startsWith("#") ? value : "#" + value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
