/*
 * Loads the background item groups off the UI thread and hands them to an optional listener. When
 * the downloaded tree file exists, doInBackground parses it and marks each group whose guid is in
 * the stored "backgrounds" set as downloaded. Otherwise it parses the local tree file with the
 * flag set to true. When sortEnabled is set the list is sorted, then each group's locked flag is
 * written under its guid to the "resource_type" preferences. onPreExecute and onPostExecute pass
 * the start and the result to the listener on the UI thread.
 */
package app.layout.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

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

public final class BackgroundLoadTask
        extends AsyncTask<Void, Void, List<BackgroundItemGroup>>
{
    public static final int DEFAULT_MODE;

    static
    {
        DEFAULT_MODE = 0;
    }

    public final boolean sortEnabled;

    /**
     * Optional; when it is null the task still loads the groups and saves their lock flags but
     * reports nothing.
     */
    public BackgroundCallback listener;

    public BackgroundLoadTask(boolean sortEnabled)
    {
        this.sortEnabled = sortEnabled;
    }

    @Override
    public final List<BackgroundItemGroup> doInBackground(Void[] nulls)
    {
        List<BackgroundItemGroup> result;
        Context context = AppContextHolder.context;
        File treeFile = PathHelper.getTreeFile(AssetsDirDataType.BACKGROUND);
        // Download state is only set on this branch; groups parsed from the local tree keep
        // whatever state the parser gave them.
        if (treeFile.exists())
        {
            result = AdConfigManager
                    .parseBackgrounds(UiUtils.readFile(treeFile), false);
            TreeSet<String> tops = SortedSetPrefs
                    .readSet("backgrounds");
            for (BackgroundItemGroup itemGroup : result)
                if (tops.contains( itemGroup.getGuid()))
                    itemGroup.setDownloadState(DownloadState.DOWNLOADED);
        }
        else
        {
            treeFile = PathHelper.getLocalTreeFile(AssetsDirDataType.BACKGROUND);
            result = AdConfigManager
                    .parseBackgrounds(UiUtils.readFile(treeFile), true);
        }
        if (sortEnabled)
        {
            // Sorts in place with the comparator in mode 4, so the same list object is returned.
            Collections.sort(result, new ItemComparator(4));
        }
        // Remember each item's locked state by its guid
        for (BackgroundItemGroup itemGroup : result)
        {
            String guid = itemGroup.getGuid();
            boolean isLocked = itemGroup.isLocked();
            SharedPreferences sp = context
                    .getSharedPreferences("resource_type",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp == null ? null
                    : sp.edit();
            // A null editor skips only this group; the loop goes on with the rest.
            if (editor == null)
                continue;
            editor.putBoolean(guid, isLocked);
            editor.apply();
        }
        return result;
    }

    @Override
    public final void onPostExecute(List<BackgroundItemGroup> items)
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

    public interface BackgroundCallback
    {
        void onStart();
        void onLoaded(List<BackgroundItemGroup> items);
    }

}
