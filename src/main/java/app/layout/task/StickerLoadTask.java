/*
 * Loads sticker groups off the UI thread and passes them to an optional listener. The downloaded
 * tree file is preferred, and groups whose guid is in the stored "stickers" set are marked
 * downloaded. Otherwise the local tree file is parsed with the flag set to true. If sortEnabled is
 * set the list is sorted. Each group's locked flag is then written under its guid to the
 * "resource_type" preferences, the same store the other loaders in this package write to.
 */
package app.layout.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import app.assets.PathHelper;
import app.assets.SortedSetPrefs;
import app.assets.UiUtils;
import app.log2.AppContextHolder;
import config.AdConfigManager;
import sorting.ItemComparator;

public final class StickerLoadTask extends AsyncTask<Void, Void, List<StickerItemGroup>>
{
    public static final int DEFAULT_MODE;

    static
    {
        DEFAULT_MODE = 0;
    }

    public final boolean sortEnabled;

    /**
     * Optional; with no listener the task still loads the groups and saves their lock flags.
     */
    public StickerCallback listener;

    public StickerLoadTask(boolean sortEnabled)
    {
        this.sortEnabled = sortEnabled;
    }

    @Override
    public final List<StickerItemGroup> doInBackground(Void[] nulls)
    {
        List<StickerItemGroup> result;
        Context context = AppContextHolder.context;
        File treeFile = PathHelper
                .getTreeFile(AssetsDirDataType.STICKER);
        // Download state is only set on this branch; stickers from the local tree keep the
        // parser's state.
        if (treeFile.exists())
        {
            result = AdConfigManager.parseStickers(UiUtils.readFile(treeFile),
                    false);
            TreeSet<String> set = SortedSetPrefs
                    .readSet("stickers");
            for (StickerItemGroup sticker : result)
                if (set.contains(sticker.getGuid()))
                    sticker.setDownloadState(DownloadState.DOWNLOADED);
        }
        else
        {
            treeFile = PathHelper
                    .getLocalTreeFile(AssetsDirDataType.STICKER);
            result = AdConfigManager
                    .parseStickers(UiUtils.readFile(treeFile), true);
        }
        if (sortEnabled)
        {
            // Sorts in place with the comparator in mode 5, where backgrounds use mode 4, so the
            // same list object is returned.
            Collections.sort(result, new ItemComparator(5));
        }
        // Remember each item's locked state by its guid
        for (StickerItemGroup itemGroup : result)
        {
            String guid = itemGroup.getGuid();
            boolean isLocked = itemGroup.isLocked();
            SharedPreferences sp = context
                    .getSharedPreferences("resource_type",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp == null ? null
                    : sp.edit();
            // A null editor skips only this group; the rest are still written.
            if (editor == null) continue;
            editor.putBoolean(guid, isLocked);
            editor.apply();
        }
        return result;
    }

    @Override
    public final void onPostExecute(List<StickerItemGroup> items)
    {
        if (listener != null)
            listener.onLoaded(items);
    }

    @Override
    public final void onPreExecute()
    {
        if (listener != null)
            listener.onStart();
    }

    public interface StickerCallback
    {
        void onStart();
        void onLoaded(List<StickerItemGroup> items);
    }

}
