/*
 * Stateless static helpers for the photo editor: an MD5 digest of a file, a dp to pixel
 * conversion, a rectangle placed inside a shown area, and three parsers. The parsers share one
 * JSON shape. Each reads data.base_url and data.items, walks every category's single_items, and
 * drops items whose is_show is false. Each returns whatever it collected before a JSONException.
 * Nothing is cached, so every call rereads or reparses from scratch.
 */
package androidx.browser.customtabs;

import android.content.Context;
import android.graphics.RectF;
import android.util.TypedValue;

import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxGroupInfo;
import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxInfo;
import com.welvelix.photoeditor.components.effects.doubleexpose.data.DoubleExposeImageInfo;
import com.welvelix.photoeditor.components.effects.doubleexpose.data.DoubleExposeModelType;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgCategoryInfo;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgItemInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers of the program that the shrinker moved into this package: a file's MD5 digest,
 * a dp to pixel conversion, the shown rectangle of an image and the light fx and magic background
 * resource trees' parsers. (Its layout helpers are not here.)
 */
public final class b_2 {

    private b_2() {
    }

    /** Lower-case hex MD5 of the file's bytes, or null when the file cannot be read. */
    public static String t(File file) {
        // A null file, a directory or a missing path gives null before any stream is opened.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            // The file goes to the digest in 8 KB chunks, so a large file is never held in memory
            // whole.
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff turns the signed byte into 0 to 255, so each byte prints as
                // exactly two hex digits. For example, byte -1 prints as ff instead of ffffffff.
                // The result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            // A read error and a missing MD5 provider both give null, the same as an unreadable
            // file.
            return null;
        }
    }

    /**
     * The image's rectangle where it is shown now: the original rectangle moved by the left and top
     * of the shown position and kept inside its right and bottom edges.
     */
    public static RectF r(RectF originalRect, RectF position) {
        // Works on a copy, so neither argument is changed.
        RectF rect = new RectF(originalRect);
        // Example: originalRect (0, 0, 100, 80) with position (10, 20, 90, 200) becomes (10, 20,
        // 110, 100) after the shift; then right is cut to 90 and bottom stays 100.
        rect.offset(position.left, position.top);
        // Only right and bottom are clamped, so a shifted rectangle keeps its left and top even
        // when they lie past the position's far edges.
        rect.right = Math.min(rect.right, position.right);
        rect.bottom = Math.min(rect.bottom, position.bottom);
        return rect;
    }

    /** {@code dp} in pixels for the context's display. */
    public static int o(float dp, Context context) {
        // applyDimension multiplies by the display density and the cast truncates toward zero. For
        // example, 10.5 dp at density 2.625 gives 27.5625, so 27 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The light fx resource tree (data.base_url, data.items[] of categories with single_items[]),
     * one group a category; hidden items are left out. Unreadable JSON gives the groups read so far.
     */
    public static List<LightFxGroupInfo> F(String json) {
        List<LightFxGroupInfo> groups = new ArrayList<>();
        try {
            // A null string, or a root without a data object, gives an empty list. Malformed text
            // throws JSONException here, which also ends in an empty list.
            JSONObject data = json == null ? null : new JSONObject(json).optJSONObject("data");
            JSONArray categories = data == null ? null : data.optJSONArray("items");
            if (categories == null) {
                return groups;
            }
            // base_url is read once and copied into every group and every item.
            String baseUrl = data.optString("base_url");
            for (int i = 0; i < categories.length(); i++) {
                // Entries that are not objects are skipped without ending the loop.
                JSONObject category = categories.optJSONObject(i);
                if (category == null) {
                    continue;
                }
                LightFxGroupInfo group = new LightFxGroupInfo();
                group.guid = category.optString("category_guid");
                group.name = category.optString("category_name");
                group.baseUrl = baseUrl;
                // The category's visibility flag is stored and defaults to shown. Hidden
                // categories are still added; only items are filtered here.
                group.isShow = category.optBoolean("category_is_show", true);
                group.itemInfoList = new ArrayList<>();
                JSONArray items = category.optJSONArray("single_items");
                // A missing single_items array gives a group with an empty item list; the group
                // itself is kept.
                for (int j = 0; items != null && j < items.length(); j++) {
                    JSONObject item = items.optJSONObject(j);
                    // An item is kept unless is_show is explicitly false; is_pro and is_new
                    // default to false.
                    if (item == null || !item.optBoolean("is_show", true)) {
                        continue;
                    }
                    group.itemInfoList.add(new LightFxInfo(baseUrl, item.optString("guid"), group.guid,
                            item.optBoolean("is_pro", false), item.optBoolean("is_new", false),
                            item.optString("thumb"), item.optString("file"), item.optString("name")));
                }
                groups.add(group);
            }
        } catch (JSONException e) {
            return groups;
        }
        return groups;
    }

    /**
     * The magic background resource tree, of the same shape as the light fx one: one category
     * info a category with its shown items; its order is the category's place in the list unless
     * the tree gives category_order. Unreadable JSON gives the categories read so far.
     */
    public static List<MagicBgCategoryInfo> v(String json) {
        List<MagicBgCategoryInfo> categories = new ArrayList<>();
        try {
            JSONObject data = json == null ? null : new JSONObject(json).optJSONObject("data");
            JSONArray items = data == null ? null : data.optJSONArray("items");
            if (items == null) {
                return categories;
            }
            String baseUrl = data.optString("base_url");
            for (int i = 0; i < items.length(); i++) {
                JSONObject category = items.optJSONObject(i);
                if (category == null) {
                    continue;
                }
                MagicBgCategoryInfo info = new MagicBgCategoryInfo(0);
                info.guid = category.optString("category_guid");
                info.name = category.optString("category_name");
                info.baseUrl = baseUrl;
                // Without category_order, the category's index in items becomes its order; for
                // example, the third entry gets 2. Skipped non-object entries still use up an
                // index.
                info.order = category.optInt("category_order", i);
                // Hidden categories are kept with isShow false, not dropped.
                info.isShow = category.optBoolean("category_is_show", true);
                info.itemInfoList = new ArrayList<>();
                JSONArray singleItems = category.optJSONArray("single_items");
                for (int j = 0; singleItems != null && j < singleItems.length(); j++) {
                    JSONObject item = singleItems.optJSONObject(j);
                    if (item == null || !item.optBoolean("is_show", true)) {
                        continue;
                    }
                    // The argument order differs from LightFxInfo: name, file and thumb come
                    // first, then a fixed true, then the pro and new flags.
                    info.itemInfoList.add(new MagicBgItemInfo(baseUrl, item.optString("guid"), info.guid,
                            item.optString("name"), item.optString("file"), item.optString("thumb"), true,
                            item.optBoolean("is_pro", false), item.optBoolean("is_new", false)));
                }
                categories.add(info);
            }
        } catch (JSONException e) {
            return categories;
        }
        return categories;
    }

    /**
     * The double-expose image tree, of the same shape as the light fx one (data.base_url,
     * data.items[] of categories with single_items[]), as one list of images in tree order; hidden
     * items are left out. An item's blend mode is its "blend_mode" type id (screen blend when it
     * names none), and its starting opacity is "opacity" (100 when absent). Unreadable JSON gives
     * the images read so far.
     */
    public static List<DoubleExposeImageInfo> H(String json) {
        List<DoubleExposeImageInfo> images = new ArrayList<>();
        try {
            JSONObject data = json == null ? null : new JSONObject(json).optJSONObject("data");
            JSONArray categories = data == null ? null : data.optJSONArray("items");
            if (categories == null) {
                return images;
            }
            String baseUrl = data.optString("base_url");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.optJSONObject(i);
                // Categories are flattened away: a non-object entry, or one without single_items,
                // adds nothing, and no category field is read.
                JSONArray items = category == null ? null : category.optJSONArray("single_items");
                for (int j = 0; items != null && j < items.length(); j++) {
                    JSONObject item = items.optJSONObject(j);
                    if (item == null || !item.optBoolean("is_show", true)) {
                        continue;
                    }
                    // Starts as screen blend, so a missing or unmatched blend_mode keeps it.
                    DoubleExposeModelType modelType = DoubleExposeModelType.ScreenBlend;
                    String blendMode = item.optString("blend_mode");
                    // Every type is compared and the last match wins. typeId must not return null,
                    // or equals throws.
                    for (DoubleExposeModelType type : DoubleExposeModelType.values()) {
                        if (type.typeId().equals(blendMode)) {
                            modelType = type;
                        }
                    }
                    // Unlike the other two parsers, thumb, file and zip are prefixed with base_url
                    // here; for example, base "res/" and thumb "a.png" give "res/a.png". opacity
                    // defaults to 100 and is stored without clamping.
                    images.add(new DoubleExposeImageInfo(item.optString("name"), item.optString("guid"),
                            baseUrl + item.optString("thumb"), baseUrl + item.optString("file"),
                            baseUrl + item.optString("zip"), modelType, item.optInt("opacity", 100),
                            item.optBoolean("is_pro", false), item.optBoolean("is_new", false),
                            item.optBoolean("is_hot", false)));
                }
            }
        } catch (JSONException e) {
            return images;
        }
        return images;
    }
}
