/*
 * Loads posters off the UI thread, optionally keeps only those for one photo count, and passes the
 * list to an optional listener. The downloaded tree file is preferred, and posters whose guid is
 * in the stored "posters" set are marked downloaded. Otherwise the local tree file is parsed with
 * the flag set to true. After filtering, each remaining poster with a non-empty guid has its
 * locked flag saved under that guid in the "resource_type" preferences. Null posters and empty
 * guids are skipped instead of causing failures.
 */
package app.layout.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import app.assets.PathHelper;
import app.assets.SortedSetPrefs;
import app.assets.UiUtils;
import app.log2.AppContextHolder;
import config.AdConfigManager;

public final class PosterLoadTask
        extends AsyncTask<Void, Void, List<PosterItem>>
{
    /**
     * Photo count to keep, or -1 to keep every poster.
     */
    public final int categoryId;

    public PosterCallback listener;

    public PosterLoadTask(int categoryId)
    {
        this.categoryId = categoryId;
    }

    @Override
    public final List<PosterItem> doInBackground(Void[] nulls)
    {
        List<PosterItem> result;
        Context context = AppContextHolder.context;
        File treeFile = PathHelper.getTreeFile(AssetsDirDataType.POSTER);
        if (treeFile.exists())
        {
            result = AdConfigManager
                    .parsePosters(UiUtils.readFile(treeFile), false);
            TreeSet<String> set = SortedSetPrefs
                    .readSet("posters");
            for (PosterItem posterItem : result)
            {
                if (posterItem == null) continue;
                String guid = posterItem.guid;
                if (TextUtils.isEmpty(guid)) continue;
                if (set.contains(guid))
                    posterItem.downloadState = DownloadState.DOWNLOADED;
            }
        }
        else
        {
            treeFile = PathHelper.getLocalTreeFile(AssetsDirDataType.POSTER);
            result = AdConfigManager
                    .parsePosters(UiUtils.readFile(treeFile), true);
        }
        // -1 means no category filter
        if (categoryId != -1)
        {
            // Removes through the iterator so the list can shrink while it is walked; removing
            // inside a for-each loop would throw ConcurrentModificationException. Example: with
            // categoryId 2, posters with photo counts 1, 2 and 3 leave only the one with 2, and a
            // poster without dataItem is removed too.
            Iterator<PosterItem> iterator = result.iterator();
            while (iterator.hasNext())
            {
                PosterItem poster = iterator.next();
                if (poster == null) continue;
                // Null posters survive the filter because they are skipped before the category
                // check. The category is the number of photos a poster takes.
                if (poster.dataItem == null || poster.dataItem.photoCount != categoryId) iterator.remove();
            }
        }
        for (PosterItem posterItem : result)
        {
            if (posterItem == null) continue;
            String guid = posterItem.guid;
            if (TextUtils.isEmpty(guid)) continue;
            // Posters from the local branch are not marked downloaded, but their lock flags are
            // still saved here.
            boolean isLocked = posterItem.isLocked;
            SharedPreferences sp = context
                    .getSharedPreferences("resource_type",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp == null ? null
                    : sp.edit();
            if (editor == null) continue;
            editor.putBoolean(guid, isLocked);
            editor.apply();
        }
        return result;
    }

    @Override
    public final void onPostExecute(List<PosterItem> posters)
    {
        if (listener != null)
            listener.onLoaded(posters);
    }

    @Override
    public final void onPreExecute()
    {
        if (listener != null)
            listener.onStart();
    }

    public interface PosterCallback
    {
        void onStart();
        void onLoaded(List<PosterItem> posters);
    }

}
