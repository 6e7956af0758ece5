/*
 * Reads the category tree in the background, preferring the file at getTreeFile and otherwise
 * using the one at getLocalTreeFile. It then writes each item's isPro into the "resource_type"
 * preferences under the item's guid. Back on the main thread, onPostExecute sorts the categories,
 * flattens their items in that order and builds a map of category groups. Finally it pushes the
 * lists into the fragment's category and content adapters.
 */
package app.magicbg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.browser.customtabs.b_2;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgCategoryInfo;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgItemInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import app.assets.PathHelper;
import app.assets.UiUtils;
import app.effects.callbacks.CategoryKeyMapper;
import app.effects.callbacks.CategoryOrderComparator;
import app.effects.callbacks.ListFinisher;
import app.effects.callbacks.MagicBgLoadListener;
import app.magicbg.CategoryAdapter;
import app.magicbg.MagicBgAdapter;
import app.log2.AppContextHolder;

/**
 * Loads magic background categories from the downloaded tree or the bundled one, records each
 * item's pro flag, then fills the fragment.
 */
public final class MagicBgLoadTask extends AsyncTask<Void, Void, List<MagicBgCategoryInfo>> {

    /**
     * Not set by the constructor; whoever creates the task assigns it before execute.
     */
    public Listener listener;
    /**
     * Always false with this constructor, so a downloaded tree is used whenever it exists.
     */
    public final boolean forceDownload;

    public MagicBgLoadTask() {
        this.forceDownload = false;
    }

    @Override
    public void onPreExecute() {
        if (listener != null) {
            listener.getClass();
        }
    }

    @Override
    public List<MagicBgCategoryInfo> doInBackground(Void... params) {
        List<MagicBgCategoryInfo> treeList;
        // AppContextHolder.appContext must already be set, since the preferences below are opened
        // from it.
        Context context = AppContextHolder.appContext;
        File localTree = PathHelper.getTreeFile(AssetsDirDataType.MAGIC_BG);
        // Falls back to the local tree file when no downloaded tree exists.
        if (localTree.exists() && !forceDownload) {
            // Both branches read the chosen file with UiUtils.readFile and pass the text to b_2.v,
            // which yields the category list; only the file differs.
            treeList = b_2.v(UiUtils.readFile(localTree));
        } else {
            localTree = PathHelper.getLocalTreeFile(AssetsDirDataType.MAGIC_BG);
            treeList = b_2.v(UiUtils.readFile(localTree));
        }
        // An empty list skips the pro-flag step and is still delivered to the fragment.
        if (!treeList.isEmpty()) {
            // Items from every category are gathered first so the preference writes run in one
            // pass. This pass uses file order, because sorting only happens later.
            ArrayList<MagicBgItemInfo> itemInfoList = new ArrayList<>();
            for (int i = 0; i < treeList.size(); i++) {
                MagicBgCategoryInfo itemInfo = treeList.get(i);
                itemInfoList.addAll(itemInfo.itemInfoList);
            }
            for (MagicBgItemInfo info : itemInfoList) {
                String guid = info.guid;
                // Stores every item's pro flag keyed by guid; a duplicate guid keeps the last
                // item's value.
                SharedPreferences magicBgPrefs = context.getSharedPreferences("resource_type", 0);
                SharedPreferences.Editor editor = magicBgPrefs == null ? null : magicBgPrefs.edit();
                if (editor != null) {
                    editor.putBoolean(guid, info.isPro);
                    // Each item gets its own apply, committed asynchronously.
                    editor.apply();
                }
            }
        }
        // The list is returned even when empty, and by this point all pro flags have been queued
        // for writing.
        return treeList;
    }

    @Override
    public void onPostExecute(List<MagicBgCategoryInfo> result) {
        // The result is delivered only when a listener is set, and the listener must be a
        // MagicBgLoadListener or the cast throws.
        if (this.listener != null) {
            MagicBgLoadListener listener = (MagicBgLoadListener) this.listener;
            EditMagicBgFragment fragment = listener.fragment;
            fragment.categoryList = result;
            // Sorts the returned list in place, so the result list itself is reordered.
            fragment.categoryList.sort(Comparator.comparingInt(new CategoryOrderComparator(0)));

            // Items are flattened after sorting, so they follow category order.
            fragment.itemList = new ArrayList<>();
            for (MagicBgCategoryInfo categoryInfo : fragment.categoryList) {
                fragment.itemList.addAll(categoryInfo.itemInfoList);
            }

            // Groups the categories by the key CategoryKeyMapper(1) yields. Each group's list is
            // passed to ListFinisher(0), and the result is stored as a map from that key to one
            // category.
            fragment.categoryGroups = (java.util.Map<String, MagicBgCategoryInfo>) fragment.categoryList.stream().collect(Collectors.groupingBy(new CategoryKeyMapper(1), Collectors.collectingAndThen(Collectors.toList(), new ListFinisher(0))));

            // The adapters are looked up from the fragment's views at delivery time. If either
            // RecyclerView holds another adapter type or none, that list is left unchanged.
            RecyclerView.Adapter categoryAdapter = fragment.binding.rvCategoryView.getAdapter();
            if (categoryAdapter instanceof CategoryAdapter) {
                CategoryAdapter adapter = (CategoryAdapter) categoryAdapter;
                // The category adapter now shares the fragment's list instance, so later changes
                // to fragment.categoryList appear there after a notify.
                adapter.categories = fragment.categoryList;
                // The whole list is refreshed, so a count change is reported as well.
                adapter.notifyDataSetChanged();
            }

            RecyclerView.Adapter rvAdapter = fragment.binding.rvContentView.getAdapter();
            if (rvAdapter instanceof MagicBgAdapter) {
                MagicBgAdapter adapter = (MagicBgAdapter) rvAdapter;
                List<MagicBgItemInfo> itemInfos = fragment.itemList;
                // Items are replaced in place so the adapter keeps its own list instance.
                adapter.items.clear();
                adapter.items.addAll(itemInfos);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public interface Listener {
    }
}
