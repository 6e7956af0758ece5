/*
 * Parses one poster's JSON text into a PosterItem. It reads the top-level fields, the font, tag
 * and label arrays, and an effects array. An optional data block holds items that are sent by
 * item_type into photo, text, background, icon and icon-modify item objects. Any JSONException or
 * NumberFormatException raised during the parse is logged and turns the whole result into null, so
 * callers must handle a null poster.
 */
package poster2;

import android.text.TextUtils;

import app.log2.Logger;

import com.welvelix.photoeditor.poster.PosterLayoutType;
import com.welvelix.photoeditor.poster.model.PosterItem;

import items.BackgroundItem;
import items.IconItem;
import items.IconModifyItem;
import items.PhotoItem;
import items.TextModifyItem;

import poster.model.FontItem;
import poster.model.ItemMeta;

import effectdata.EffectsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PosterParseUtils {
    public static final Logger LOG = new Logger("PosterParseUtils");

    /**
     * originData must hold a JSON object at its top level; an array or plain value fails at
     * construction.
     */
    public static PosterItem parsePoster(String urlPrefix, String originData, boolean isFromLocal) {
        try {
            // A malformed document throws JSONException here and ends in the catch below with a
            // null result.
            JSONObject jsonObject = new JSONObject(originData);
            // A missing is_lock counts as false, while is_need_show defaults to true and
            // is_recommend to false below.
            boolean isLock = jsonObject.optBoolean("is_lock");
            String subscript = jsonObject.optString("subt");
            String guid = jsonObject.optString("guid");
            String nick = jsonObject.optString("nick");
            String path = jsonObject.optString("path");
            String colorPrimary = jsonObject.optString("color_primary");
            String urlBigThumb = jsonObject.optString("url_big_thumb");
            String urlSmallThumb = jsonObject.optString("url_small_thumb");
            boolean isNeedShow = jsonObject.optBoolean("is_need_show", true);
            boolean isRecommend = jsonObject.optBoolean("is_recommend", false);
            JSONArray fontsJsonArray = jsonObject.optJSONArray("fonts");
            ArrayList<FontItem> fontItemList = new ArrayList<>();
            // A missing array gives an empty list, never null. Each font element must be a JSON
            // object, or getJSONObject throws and the whole poster is lost.
            if (fontsJsonArray != null) {
                for (int i = 0; i < fontsJsonArray.length(); i++) {
                    JSONObject fontJsonObject = fontsJsonArray.getJSONObject(i);
                    String fontName = fontJsonObject.optString("name");
                    String fontUrl = fontJsonObject.optString("url");
                    String fontGuid = fontJsonObject.optString("guid");
                    fontItemList.add(new FontItem(fontName, fontUrl, fontGuid));
                }
            }
            // 添加标签数组数据
            JSONArray tagsJSONArray = jsonObject.optJSONArray("tags");
            // Entries of the JSON "tags" array fill themes, and the "labels" array below fills the
            // list named tags; both keep array order.
            ArrayList<String> themes = new ArrayList<>();
            if (tagsJSONArray != null) {
                for (int i = 0; i < tagsJSONArray.length(); i++) {
                    themes.add(tagsJSONArray.getString(i));
                }
            }
            JSONArray labelJSONArray = jsonObject.optJSONArray("labels");
            ArrayList<String> tags = new ArrayList<>();
            if (labelJSONArray != null) {
                for (int i = 0; i < labelJSONArray.length(); i++) {
                    tags.add(labelJSONArray.getString(i));
                }
            }
            // Stays null when the poster has no data object, and the PosterItem is still built
            // with it.
            ItemMeta dataItem = null;
            JSONObject dataObject = jsonObject.optJSONObject("data");
            if (dataObject != null) {
                ArrayList basePosterDataItemList = new ArrayList<>();
                String name = dataObject.optString("name");
                String width = dataObject.optString("width");
                // width, height and photo_count are required. optString returns empty text for a
                // missing key, and parsing that throws NumberFormatException, so the poster
                // becomes null. For example, "1080" gives 1080.0 but "1080px" fails.
                float floatWidth = Float.parseFloat(Objects.requireNonNull(width));
                String height = dataObject.optString("height");
                float floatHeight = Float.parseFloat(Objects.requireNonNull(height));
                String photoCount = dataObject.optString("photo_count");
                // photo_count must be a plain integer: "4" works, while "4.0" throws and drops the
                // whole poster.
                int intPhotoCount = Integer.parseInt(Objects.requireNonNull(photoCount));
                String groupName = dataObject.optString("group_name");
                // Kept as text here and mapped to a PosterLayoutType only after the items are
                // parsed.
                String layoutTypeString = dataObject.optString("layout_type");
                JSONArray items = dataObject.optJSONArray("items");
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject itemDataJsonObject = items.getJSONObject(i);
                        // Both values are read for every item and passed unchanged, data_type
                        // before frame, to each item constructor below.
                        String insets = itemDataJsonObject.optString("data_type");
                        String insets1 = itemDataJsonObject.optString("frame");
                        String itemType = itemDataJsonObject.optString("item_type");
                        // Items with an empty item_type, or a type no case below matches, add
                        // nothing, and parsing continues with the next item.
                        if (!TextUtils.isEmpty(itemType)) {
                            // 一层解析出具体应该把数据解析成哪个类
                            switch (itemType) {
                                case "photo":
                                    /// 图片
                                    String filter = itemDataJsonObject.optString("filter");
                                    String withShape = itemDataJsonObject.optString("with_shape");
                                    String isHorFlipString = itemDataJsonObject.optString("is_hor_flip");
                                    // is_hor_flip and is_ver_flip must both be integer strings; a
                                    // missing flag makes parseInt throw, and the whole poster is
                                    // dropped.
                                    int isHorFlip = Integer.parseInt(Objects.requireNonNull(isHorFlipString));
                                    String isVerFlipString = itemDataJsonObject.optString("is_ver_flip");
                                    int isVerFlipInt = Integer.parseInt(Objects.requireNonNull(isVerFlipString));
                                    // Only exactly 1 means flipped; 0, 2 or -1 all give false.
                                    boolean isVerFlip = isVerFlipInt == 1;
                                    basePosterDataItemList.add(new PhotoItem(withShape, insets, insets1, itemType, isVerFlip));
                                    break;
                                case "textModify":
                                    /// 文字
                                    int rowCount = itemDataJsonObject.optInt("row_count");
                                    int textOrientation = itemDataJsonObject.optInt("text_orientation");
                                    // optDouble yields NaN when line_spacing is missing, and that
                                    // NaN is passed on as the spacing.
                                    float lineSpace = (float) itemDataJsonObject.optDouble("line_spacing");
                                    int isSuspension = itemDataJsonObject.optInt("is_suspension");
                                    // Only the value 1 sets the suspension flag; any other number,
                                    // including a missing key read as 0, leaves it false.
                                    boolean isSuspensionBoolean = isSuspension == 1;
                                    float charSpace;

                                    String charSpaceString = itemDataJsonObject.optString("char_spacing");
                                    // char_spacing, shadow_radius, shadow_dx and shadow_dy share
                                    // this pattern: empty text means 0, otherwise the text must
                                    // parse as a float or the poster is dropped.
                                    if (!TextUtils.isEmpty(charSpaceString)) {
                                        charSpace = Float.parseFloat(Objects.requireNonNull(charSpaceString));
                                    } else {
                                        charSpace = 0f;
                                    }
                                    // These use optInt, so a missing or non-numeric width, height
                                    // or line_height becomes 0 instead of failing.
                                    int fontWidth = itemDataJsonObject.optInt("width");
                                    int fontHeight = itemDataJsonObject.optInt("height");
                                    int fontLineHeight = itemDataJsonObject.optInt("line_height");
                                    int textSize;
                                    String textSizeString = itemDataJsonObject.optString("font_size");
                                    // When present, font_size must be an integer string: "36"
                                    // gives 36, while "36.5" throws and drops the poster. An
                                    // absent font_size means 48.
                                    if (!TextUtils.isEmpty(textSizeString)) {
                                        textSize = Integer.parseInt(textSizeString);
                                    } else {
                                        textSize = 48;
                                    }

                                    // The alignment codes are kept as raw integers, 0 when
                                    // missing.
                                    int alg0 = itemDataJsonObject.optInt("hor_align");
                                    int alg1 = itemDataJsonObject.optInt("ver_align");


                                    String color = itemDataJsonObject.optString("text_color");
                                    String text = itemDataJsonObject.optString("text");
                                    String fontFamily = itemDataJsonObject.optString("font_family");
                                    String fontGuid = itemDataJsonObject.optString("guid");
                                    if (TextUtils.isEmpty(fontGuid)) {
                                        fontGuid = "";
                                    }

                                    float shadowRadius;
                                    String shadowRadiusString = itemDataJsonObject.optString("shadow_radius");
                                    if (!TextUtils.isEmpty(shadowRadiusString)) {
                                        shadowRadius = Float.parseFloat(Objects.requireNonNull(shadowRadiusString));
                                    } else {
                                        shadowRadius = 0f;
                                    }
                                    float shadowDx;
                                    String shadowDxString = itemDataJsonObject.optString("shadow_dx");
                                    if (!TextUtils.isEmpty(shadowDxString)) {
                                        shadowDx = Float.parseFloat(Objects.requireNonNull(shadowDxString));
                                    } else {
                                        shadowDx = 0f;
                                    }
                                    float shadowDy;
                                    String shadowDyString = itemDataJsonObject.optString("shadow_dy");
                                    if (!TextUtils.isEmpty(shadowDyString)) {
                                        shadowDy = Float.parseFloat(Objects.requireNonNull(shadowDyString));
                                    } else {
                                        shadowDy = 0f;
                                    }
                                    String shadowColor = itemDataJsonObject.optString("shadow_color");
                                    // A missing shadow_color is replaced by a fixed default color
                                    // string, so the text item always receives non-empty text.
                                    if (TextUtils.isEmpty(shadowColor)) {
                                        shadowColor = "00000000";
                                    }

                                    // Many arguments share a type, so reordering them here would
                                    // still compile; keep this order in step with TextModifyItem's
                                    // parameters.
                                    basePosterDataItemList.add(new TextModifyItem(insets, insets1, itemType, fontFamily, rowCount, textOrientation, lineSpace, isSuspensionBoolean, charSpace, textSize, alg0, alg1,
                                            color, text, fontWidth, fontHeight, fontLineHeight, fontGuid, shadowRadius, shadowDx, shadowDy, shadowColor));
                                    break;
                                case "background":
                                    // 背景

                                    String bgColor = itemDataJsonObject.optString("bg_color");
                                    // bg_path is stored in extraInfo; both values stay raw text
                                    // and are empty when missing.
                                    String bgPath = itemDataJsonObject.optString("bg_path");
                                    BackgroundItem backgroundItem = new BackgroundItem(insets, insets1, itemType);
                                    backgroundItem.bgColor = bgColor;
                                    backgroundItem.extraInfo = bgPath;
                                    basePosterDataItemList.add(backgroundItem);
                                    break;
                                case "icon":
                                    // Icon items record only the suspension flag, set by exactly
                                    // 1, and the icon path.
                                    boolean icon_suspension = itemDataJsonObject.optInt("is_suspension") == 1;
                                    String icon_path = itemDataJsonObject.optString("icon_path");
                                    IconItem iconItem = new IconItem(insets, insets1, itemType);
                                    iconItem.suspension = icon_suspension;
                                    iconItem.icoPath = icon_path;
                                    basePosterDataItemList.add(iconItem);
                                    break;
                                case "iconModify":
                                    // Reads the same fields as the icon case but builds an
                                    // IconModifyItem instead of an IconItem.
                                    boolean iconModifySuspension = itemDataJsonObject.optInt("is_suspension") == 1;
                                    String iconModifyPath = itemDataJsonObject.optString("icon_path");
                                    IconModifyItem iconModifyItem = new IconModifyItem(insets, insets1, itemType);
                                    iconModifyItem.suspension = iconModifySuspension;
                                    iconModifyItem.icoPath = iconModifyPath;
                                    basePosterDataItemList.add(iconModifyItem);
                                    break;
                            }
                        }
                    }
                }

                // Matches the enum names ignoring case: "fixed" gives FIXED, while an unknown or
                // missing value keeps FREE.
                PosterLayoutType layoutType = PosterLayoutType.FREE;
                if (PosterLayoutType.FREE.name().equalsIgnoreCase(layoutTypeString)) {
                    layoutType = PosterLayoutType.FREE;
                } else if (PosterLayoutType.FIXED.name().equalsIgnoreCase(layoutTypeString)) {
                    layoutType = PosterLayoutType.FIXED;
                } else if (PosterLayoutType.LIMIT.name().equalsIgnoreCase(layoutTypeString)) {
                    layoutType = PosterLayoutType.LIMIT;
                }
                // The item list keeps the JSON order of the recognized items.
                dataItem = new ItemMeta(name, groupName, floatWidth, floatHeight, intPhotoCount, layoutType, basePosterDataItemList);
            }
            // Effects are read whether or not a data object exists, and each element must be a
            // JSON object.
            JSONArray effectsObject = jsonObject.optJSONArray("effects");
            ArrayList<EffectsItem> effectItems = new ArrayList<>();
            if (effectsObject != null) {
                for (int i = 0; i < effectsObject.length(); i++) {
                    JSONObject effectJsonObject = effectsObject.getJSONObject(i);
                    String effectName = effectJsonObject.optString("name");
                    String effectUrl = effectJsonObject.optString("url");
                    String effectGuid = effectJsonObject.optString("guid");
                    effectItems.add(new EffectsItem(effectName, 1, effectUrl, effectGuid));
                }
            }
            // urlPrefix and isFromLocal come from the caller and are passed through unchanged.
            return new PosterItem(isLock, urlPrefix, subscript, guid, nick, path, colorPrimary, urlBigThumb, urlSmallThumb, fontItemList, dataItem, effectItems, isFromLocal,
                    themes, tags, isNeedShow, isRecommend);
        } catch (JSONException | NumberFormatException e) {
            LOG.log(android.support.v4.media.a_2.g(e, new StringBuilder("==> parse poster error,message:")));
        }
        return null;
    }


}
