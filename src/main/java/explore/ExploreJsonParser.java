/*
 * Turns explore JSON text into ExploreItemInfo objects. parseExploreList walks data.list, reads
 * each item's fields with defaulting opt getters, and builds its main and extra functions through
 * parseFunctionInfo. parseFunctionInfo maps a function name onto a SubMenuEditToolBarType and
 * copies each action's content into a map. Only published items are kept, and the result is sorted
 * before it is returned. Parse errors are caught at the list level, so callers get a list back,
 * possibly shorter than the input, rather than an exception from parsing.
 */
package explore;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.explore.ExploreActionInfo;
import com.welvelix.photoeditor.explore.ExploreFunctionInfo;
import com.welvelix.photoeditor.explore.ExploreItemInfo;
import com.welvelix.photoeditor.explore.ExploreItemPreviewMode;
import com.welvelix.photoeditor.main.model.tag.TagData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.log2.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.segment.SortingComparator;

public final class ExploreJsonParser {
    public static final Logger LOG = Logger.create(ExploreJsonParser.class);

    /**
     * Returns an empty list when the root has no data object. A missing list array, a non-object
     * element, or an unparsable width or height throws. The catch keeps the items added before the
     * failure, so one bad item drops itself and every later item.
     */
    public static ArrayList<ExploreItemInfo> parseExploreList(@NonNull String jsonFileStr) {
        final Logger logger = LOG;
        ArrayList<ExploreItemInfo> exploreItems = new ArrayList<>();
        try {
            String info = "jsonString: " + jsonFileStr;
            logger.log(info);

            // 获取 JSON 数据中 data 下的 list 数组
            JSONObject json = new JSONObject(jsonFileStr);
            // optJSONObject yields null rather than throwing when data is absent or not an object,
            // which the next check relies on.
            JSONObject data = json.optJSONObject("data");

            if (null == data) {
                return exploreItems;
            }
            JSONArray list = data.getJSONArray("list");

            for (int i = 0; i < list.length(); i++) {
                JSONObject exploreItem = list.getJSONObject(i);
                ExploreItemInfo resourceItem = new ExploreItemInfo();
                // The opt getters return defaults for missing keys: 0 for ints, false for booleans
                // and an empty string for strings.
                int id = exploreItem.optInt("id");
                String guid = exploreItem.optString("guid");
                String title = exploreItem.optString("title");
                String imgBefore = exploreItem.optString("before_image");
                String imgAfter = exploreItem.optString("after_image");
                int sortPriority = exploreItem.optInt("sort_priority");
                boolean isHot = exploreItem.optBoolean("is_hot");
                boolean isPro = exploreItem.optBoolean("is_pro");
                // Display mode 1 selects sliding comparison and 2 selects click comparison. Any
                // other value, including 0 from a missing key, falls back to showing the after
                // image.
                int necModel = exploreItem.optInt("display_mode");
                ExploreItemPreviewMode mode;
                switch (necModel) {
                    case 1:
                        mode = ExploreItemPreviewMode.MODE_SLIDING_COMPARISON;
                        break;
                    case 2:
                        mode = ExploreItemPreviewMode.MODE_CLICK_COMPARISON;
                        break;
                    default:
                        mode = ExploreItemPreviewMode.MODE_DISPLAY_AFTER;
                }
                int useNum = exploreItem.optInt("used");

                JSONObject dataItem = exploreItem.optJSONObject("data");
                if (null != dataItem) {
                    String widthText = dataItem.optString("width");
                    // An empty string means the key was absent, so width keeps its default. Text
                    // such as "1.5" becomes 1.5f, while non-numeric text throws
                    // NumberFormatException into the outer catch.
                    if (!widthText.isEmpty()) {
                        resourceItem.width = Float.parseFloat(widthText);
                    }

                    String heightText = dataItem.optString("height");
                    if (!heightText.isEmpty()) {
                        resourceItem.height = Float.parseFloat(heightText);
                    }
                }

                boolean isPublish = exploreItem.optBoolean("is_published");

                JSONArray exploreTags = exploreItem.optJSONArray("tags");
                ArrayList<TagData> exploreTagDataList = new ArrayList<>();
                if (null != exploreTags && exploreTags.length() > 0) {
                    String tagData = exploreTags.optString(0);
                    info = "optString " + tagData + " exploreTagDataList size = ";
                    // Logs the first tag and the size of the tag list.
                    logger.log(info + exploreTagDataList.size());
                }

                // Without a main_function object, the item's mainFunction is left as the new
                // instance set it.
                JSONObject mainFunction = exploreItem.optJSONObject("main_function");
                if (null != mainFunction) {
                    resourceItem.mainFunction = parseFunctionInfo(mainFunction);
                }

                JSONArray extraFunctions = exploreItem.optJSONArray("extra_functions");
                ArrayList<ExploreFunctionInfo> extraFunctionInfoList = new ArrayList<>();
                // Each extra function goes through the same parser as the main one, keeping array
                // order.
                if (null != extraFunctions) {
                    for (int j = 0; j < extraFunctions.length(); j++) {
                        JSONObject functionItem = extraFunctions.getJSONObject(j);
                        ExploreFunctionInfo functionInfo = parseFunctionInfo(functionItem);
                        extraFunctionInfoList.add(functionInfo);
                    }
                }

                resourceItem.id = id;
                resourceItem.guid = guid;
                resourceItem.title = title;
                resourceItem.beforeImageUrl = imgBefore;
                resourceItem.afterImageUrl = imgAfter;
                resourceItem.sortPriority = sortPriority;
                resourceItem.isHot = isHot;
                resourceItem.isPro = isPro;
                resourceItem.displayMode = mode;
                resourceItem.usedNumber = useNum;
                resourceItem.tags = exploreTagDataList;
                resourceItem.extraFunctions = extraFunctionInfoList;
                resourceItem.isPublish = isPublish;

                // Unpublished items are fully parsed but not added, so they never reach the
                // caller.
                if (isPublish) {
                    exploreItems.add(resourceItem);
                }
            }
        } catch (Exception e) {
            // Failures are only printed; the method carries on to sort and return what it has.
            e.printStackTrace();
        }

        // Sorting runs after the loop, also on the early-exit paths through the catch, but not on
        // the empty list returned when data is missing.
        exploreItems.sort(new SortingComparator(5));
        return exploreItems;
    }

    /**
     * Builds one ExploreFunctionInfo from a function object. It throws JSONException only when an
     * entry of actions is not an object. Missing keys yield defaults, and an absent actions array
     * yields an empty list.
     */
    public static ExploreFunctionInfo parseFunctionInfo(JSONObject mainFunction) throws JSONException {
        ExploreFunctionInfo exploreFunctionInfo = new ExploreFunctionInfo();
        SubMenuEditToolBarType function;
        // The name is lowercased and stripped of underscores before matching, so "Hair_Dyeing"
        // becomes "hairdyeing" and maps to HAIR_DYEING. Several spellings share one type, and
        // unmatched or missing names give NONE.
        String subMenu = mainFunction.optString("function").toLowerCase().replace("_", "");
        switch (subMenu) {
            case "aiage":
                function = SubMenuEditToolBarType.AGING;
                break;
            case "aiportraits":
                function = SubMenuEditToolBarType.AI_PORTRAITS;
                break;
            case "hairstyle":
                function = SubMenuEditToolBarType.HAIRSTYLE;
                break;
            case "talsaria":
                function = SubMenuEditToolBarType.MAGIC_BG;
                break;
            case "template":
                function = SubMenuEditToolBarType.TEMPLATE;
                break;
            case "aifilters":
            case "mivora":
                function = SubMenuEditToolBarType.AI_FILTERS;
                break;
            case "collage":
                function = SubMenuEditToolBarType.COLLAGE;
                break;
            case "melsalio":
            case "doubleexposure":
                function = SubMenuEditToolBarType.DOUBLE_EXPOSE;
                break;
            case "blur":
                function = SubMenuEditToolBarType.BLUR;
                break;
            case "filter":
                function = SubMenuEditToolBarType.FILTERS;
                break;
            case "makeup":
                function = SubMenuEditToolBarType.MAKE_UP;
                break;
            case "fenrovel":
                function = SubMenuEditToolBarType.LIGHT_FX;
                break;
            case "cutout":
                function = SubMenuEditToolBarType.CUTOUT;
                break;
            case "remove":
                function = SubMenuEditToolBarType.REMOVE;
                break;
            case "neon":
                function = SubMenuEditToolBarType.NEON;
                break;
            case "mirror":
                function = SubMenuEditToolBarType.MIRROR;
                break;
            case "enhance":
                function = SubMenuEditToolBarType.AI_ENHANCE;
                break;
            case "hairdyeing":
                function = SubMenuEditToolBarType.HAIR_DYEING;
                break;
            case "motion":
                function = SubMenuEditToolBarType.MOTION;
                break;
            default:
                function = SubMenuEditToolBarType.NONE;
        }

        exploreFunctionInfo.function = function;
        // The raw name is stored unchanged, so it may differ from the normalized text used in the
        // switch.
        exploreFunctionInfo.functionName = mainFunction.optString("function");
        exploreFunctionInfo.resourceId = mainFunction.optString("resource_id");
        exploreFunctionInfo.executionPriority = mainFunction.optInt("execution_priority");

        JSONArray actionsArray = mainFunction.optJSONArray("actions");
        ArrayList<ExploreActionInfo> actionInfoList = new ArrayList<>();
        if (null != actionsArray) {
            for (int i = 0; i < actionsArray.length(); i++) {
                JSONObject action = actionsArray.getJSONObject(i);
                ExploreActionInfo actionInfo = new ExploreActionInfo();
                actionInfo.actionPriority = action.optInt("action_priority");
                actionInfo.actionType = action.optString("action_type");

                JSONObject actionContent = action.optJSONObject("action_content");
                HashMap<String, Object> tempDatas = new HashMap<>();

                if (null != actionContent) {
                    // Every key of action_content is copied with its JSON value as is, so nested
                    // objects and arrays stay JSONObject and JSONArray instances. A missing
                    // content object leaves the map empty.
                    Iterator<String> keys = actionContent.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        tempDatas.put(key, actionContent.get(key));
                    }
                }

                actionInfo.actionContent = tempDatas;
                actionInfoList.add(actionInfo);
            }
        }

        exploreFunctionInfo.actions = actionInfoList;
        return exploreFunctionInfo;
    }
}
