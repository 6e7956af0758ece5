/*
 * Chooses which returning-user resource to show. chooseItem loads a resource list through
 * parseConfig, either from a local file when the remote flag app_UserReturnMultipleLanguageSupport
 * is on or from a bundled raw JSON resource otherwise. It then compares that list with the ids
 * already shown, which are stored as one @-joined string in the main preferences. A high-priority
 * id wins while it has not been shown yet; otherwise the first item or a random unshown item is
 * picked. The result is a BackPick whose shouldShow is false when nothing qualifies.
 */
package app.userreturn;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.assets.PathHelper;
import app.assets.UiUtils;
import app.config2.RemoteConfigManager2;
import app.global.RawResourceReader;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import backpick.BackPick;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import customerback.CustomerBackResource;
import customerback.CustomerBackResourceList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class CustomerBackResourceLoader {

    @Nullable
    public static CustomerBackResourceList loadLocalConfig() {
        File file = PathHelper.getTreeFile(AssetsDirDataType.USER_RETURN);
        if (file.exists()) {
            String jsonString = UiUtils.readFile(file);
            if (!TextUtils.isEmpty(jsonString)) {
                return parseConfig(jsonString);
            }
        }
        return null;
    }

    @NonNull
    public static BackPick chooseItem(Context context) {
        BackPick pick = new BackPick();
        pick.shouldShow = false;

        CustomerBackResourceList customerBackResourceList;

        // The flag defaults to false, so without a remote value the bundled raw resource is used.
        if (RemoteConfigManager2.getInstance().getBoolean("app_UserReturnMultipleLanguageSupport", false)) {
            customerBackResourceList = loadLocalConfig();
        } else {
            String jsonString = RawResourceReader.readRawResourceText(R.raw.customer_back_common, context);
            customerBackResourceList = parseConfig(jsonString);
        }

        // A missing or unparsable config means nothing is shown.
        if (customerBackResourceList == null) {
            return pick;
        }

        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        String shownListString = null;
        if (prefs != null) {
            shownListString = prefs.getString("customer_back_resources_has_shown_list", null);
        }
        // This parsed list is changed in place below when shown ids are removed from it.
        List<CustomerBackResource> allConfigList = customerBackResourceList.items;
        String highPriority = customerBackResourceList.highPriorityId;

        // A null or whitespace-only stored string counts as nothing shown yet. In that case the
        // high-priority id goes first, then the first item in file order, and an empty list shows
        // nothing.
        if (shownListString == null || shownListString.trim().length() == 0) {
            if (highPriority != null && highPriority.trim().length() > 0) {
                pick.shouldShow = true;
                pick.resourceId = highPriority;
                return pick;
            } else if (allConfigList.size() > 0) {
                pick.shouldShow = true;
                pick.resourceId = allConfigList.get(0).id;
                return pick;
            }

            pick.shouldShow = false;
            return pick;
        } else {
            // Ids are joined by @; for example, "a@b" gives [a, b].
            String[] shownList = shownListString.split("@");
            // A string made only of @ signs, such as "@@", splits to an empty array, and then
            // nothing is shown.
            if (shownList.length <= 0) {
                return pick;
            }

            // A non-blank high-priority id is chosen until it appears in the shown list; after
            // that, a random unshown item is used.
            if (highPriority != null && highPriority.trim().length() > 0) {
                boolean contains = false;
                for (String s : shownList) {
                    if (s.equals(highPriority)) {
                        contains = true;
                        break;
                    }
                }
                if (contains) {
                    // 如果已经显示过，则从allConfigList中删除
                    for (String s : shownList) {
                        // Every item whose id equals a shown id is removed, with a fresh iterator
                        // for each shown id.
                        Iterator<CustomerBackResource> iter = allConfigList.iterator();
                        while (iter.hasNext()){
                            String id = iter.next().id;
                            if (id.equals(s)) {
                                iter.remove();
                            }
                        }
                    }
                    // For example, items a, b, c with shown "a@b" leave [c], so c is picked; if
                    // every item has been shown, the list is empty and nothing is shown.
                    if (allConfigList.size() > 0) {
                        Random random = new Random();
                        // nextInt(size) gives an index from 0 to size - 1 with equal chance.
                        int randomIndex = random.nextInt(allConfigList.size());
                        String random_item = allConfigList.get(randomIndex).id;
                        pick.shouldShow = true;
                        pick.resourceId = random_item;
                        return pick;
                    }

                    pick.shouldShow = false;
                    return pick;
                } else {
                    // 没有显示过，使用 高优先级的数据
                    pick.shouldShow = true;
                    pick.resourceId = highPriority;
                    return pick;
                }
            } else {
                // 如果已经显示过，则从allConfigList中删除
                for (String s : shownList) {
                    // Same removal as above, used when no high-priority id is set.
                    Iterator<CustomerBackResource> iter = allConfigList.iterator();
                    while (iter.hasNext()){
                        String id = iter.next().id;
                        if (id.equals(s)) {
                            iter.remove();
                        }
                    }
                }
                if (allConfigList.size() > 0) {
                    Random random = new Random();
                    int randomIndex = random.nextInt(allConfigList.size());
                    String random_item = allConfigList.get(randomIndex).id;
                    pick.shouldShow = true;
                    pick.resourceId = random_item;
                    return pick;
                }

                pick.shouldShow = false;
                return pick;
            }
        }
    }

    @Nullable
    public static CustomerBackResourceList parseConfig(String jsonString) {
        // Any JSONException, such as invalid JSON or a non-object entry in items, is printed and
        // leads to null.
        try {
            CustomerBackResourceList customerBackResourceList = null;
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject high_priority = jsonObject.optJSONObject("high_priority");
            String high_priority_id = null;
            // A missing high_priority object leaves the id null, which chooseItem treats the same
            // as a blank id.
            if (high_priority != null) {
                high_priority_id = high_priority.optString("id");
            }
            JSONArray itemsArray = jsonObject.optJSONArray("items");

            // Without an items array the whole result is null, even if a high-priority id was
            // found.
            if (itemsArray != null) {
                List<CustomerBackResource> configList = new ArrayList<>();
                int length = itemsArray.length();
                for (int i = 0; i < length; i++) {
                    // getJSONObject throws for a non-object entry, which aborts the whole parse.
                    JSONObject itemObject = itemsArray.getJSONObject(i);

                    // Missing text fields do not fail here, because they are read with optString;
                    // directStore defaults to false.
                    String id = itemObject.optString("id");
                    String itemsArray_image_url = itemObject.optString("type_image_url");
                    String title = itemObject.optString("title");
                    String content = itemObject.optString("content");
                    String imageUrl = itemObject.optString("image_url");
                    String type = itemObject.optString("type");
                    boolean directStore = itemObject.optBoolean("directStore", false);

                    CustomerBackResource customerBackResource = new CustomerBackResource(id, itemsArray_image_url,
                            title, content, imageUrl, type, directStore);
                    configList.add(customerBackResource);
                }
                customerBackResourceList = new CustomerBackResourceList(high_priority_id, configList);
            }

            return customerBackResourceList;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

}
