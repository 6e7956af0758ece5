/*
 * Loads neon categories on a background thread, from a downloaded JSON tree file or else from the
 * bundled one. During the load it records each item's isNew flag in the "resource_type" shared
 * preferences, keyed by guid. On the main thread it hands the result to the fragment behind the
 * listener. There the categories are sorted, their items are flattened into one list, the
 * categories are grouped into a map, and the item and category adapters are refilled. ignoreCache
 * is false after the only constructor, so the downloaded tree is used whenever it exists.
 */
package neon;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.welvelix.photoeditor.components.effects.fragments.NeonEditFragment;
import com.welvelix.photoeditor.components.effects.neon.data.NeonCategoryInfo;
import com.welvelix.photoeditor.components.effects.neon.data.NeonInfo;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.log2.AppContextHolder;
import app.assets.PathHelper;
import app.assets.UiUtils;

import neon2.NeonAdapter;
import neon2.NeonCategoryAdapter;

import effects.neon.NeonJsonParser;

import app.effects.callbacks.CategoryKeyMapper;
import app.effects.callbacks.CategoryOrderComparator;
import app.effects.callbacks.ListFinisher;
import app.effects.callbacks.ResourceLoadCallback;

public final class NeonLoadTask extends AsyncTask<Void, Void, List<NeonCategoryInfo>> {
    /**
     * Must be a ResourceLoadCallback when set, because onPostExecute casts it to reach the
     * fragment.
     */
    public NeonLoadListener listener;
    /**
     * When true, the bundled tree is read even if a downloaded tree file exists.
     */
    public final boolean ignoreCache;

    /**
     * Carries no methods; it only types the listener field.
     */
    public interface NeonLoadListener {
    }

    public NeonLoadTask() {
        this.ignoreCache = false;
    }

    @Override
    public final List<NeonCategoryInfo> doInBackground(Void[] params) {
        // Uses the context from AppContextHolder, so the background work keeps no reference to a
        // view or screen.
        Context context = AppContextHolder.context;
        File treeFile = PathHelper.getTreeFile(AssetsDirDataType.NEON);
        // Use the downloaded tree file when present, otherwise the bundled one
        List<NeonCategoryInfo> categories = treeFile.exists() && !this.ignoreCache ? NeonJsonParser.parseCategories(UiUtils.readFile(treeFile)) : NeonJsonParser.parseCategories(UiUtils.readFile(PathHelper.getLocalTreeFile(AssetsDirDataType.NEON)));

        if (!categories.isEmpty()) {
            Iterator<NeonCategoryInfo> iterator = categories.iterator();
            while (iterator.hasNext()) {
                // Every item in every category is written, so a guid found in two categories keeps
                // the isNew flag of the last one read.
                for (NeonInfo neonInfo : iterator.next().neonInfos) {
                    String guid = neonInfo.guid;
                    // A null preferences object or editor skips that item rather than failing the
                    // load; apply() queues each write without blocking this thread.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("resource_type", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (edit == null) {
                        continue;
                    }
                    edit.putBoolean(guid, neonInfo.isNew);
                    edit.apply();
                }
            }
        }
        return categories;
    }

    @Override
    public final void onPostExecute(List<NeonCategoryInfo> list) {
        // Runs on the main thread, so touching the fragment's adapters here is allowed.
        List<NeonCategoryInfo> neonCategoryInfos = list;
        NeonLoadListener neonLoadListener = this.listener;
        if (neonLoadListener != null) {
            ResourceLoadCallback resourceLoadCallback = (ResourceLoadCallback) neonLoadListener;
            NeonEditFragment neonEditFragment = resourceLoadCallback.fragment;

            // The categories are sorted in place before flattening, so the combined neon list
            // follows the category order.
            neonCategoryInfos.sort(Comparator.comparingInt(new CategoryOrderComparator(1)));
            ArrayList<NeonInfo> neons = new ArrayList<>();
            for (NeonCategoryInfo category : neonCategoryInfos) {
                neons.addAll(category.neonInfos);
            }

            // The categories are grouped by the key from CategoryKeyMapper, and ListFinisher is
            // applied to each group's list; the resulting map replaces the fragment's previous
            // map.
            Map map = (Map) neonCategoryInfos.stream().collect(
                    Collectors.groupingBy(new CategoryKeyMapper(2),
                            Collectors.collectingAndThen(Collectors.toList(),
                                    new ListFinisher(1))));
            neonEditFragment.neonCategoryMap = map;

            NeonAdapter neonAdapter = neonEditFragment.neonAdapter;
            if (neonAdapter != null) {
                // An empty result leaves the adapter and the fragment's lists untouched, so
                // whatever was shown before stays.
                if (!neons.isEmpty()) {
                    neonAdapter.neonItems.clear();
                    neonAdapter.neonItems.addAll(neons);
                    neonAdapter.notifyDataSetChanged();
                    neonEditFragment.neonInfos = neons;
                    NeonEditFragment.LOG.debug("Neon list = " + neons);
                }
            }

            NeonCategoryAdapter neonCategoryAdapter = neonEditFragment.categoryAdapter;
            if (neonCategoryAdapter != null) {
                if (!neonCategoryInfos.isEmpty()) {
                    // The adapter keeps a reference to this sorted list, and the fragment shares
                    // the same reference.
                    neonCategoryAdapter.categories = neonCategoryInfos;
                    neonCategoryAdapter.notifyItemRangeChanged(0, neonCategoryInfos.size());
                    neonEditFragment.categoryInfos = neonCategoryInfos;
                    NeonEditFragment.LOG.debug("Neon category list = " + neonCategoryInfos);
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        NeonLoadListener neonLoadListener = this.listener;
        if (neonLoadListener != null) {
            neonLoadListener.getClass();
        }
    }
}
