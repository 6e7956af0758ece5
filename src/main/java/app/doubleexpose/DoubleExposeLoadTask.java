/*
 * Reads the double-exposure image list from a tree file, records each image's isNew flag in shared
 * preferences, and installs the list in DoubleExposeFragment's adapter. doInBackground prefers the
 * tree file and falls back to the local tree file, turning the file text into a list through
 * b_2.H. onPostExecute then runs on the main thread, replaces the adapter items, refreshes them
 * and makes the first image current. callback must be assigned before the task finishes, or the
 * loaded list is never delivered.
 */
package app.doubleexpose;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.browser.customtabs.b_2;

import com.welvelix.photoeditor.components.effects.doubleexpose.data.DoubleExposeImageInfo;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import java.io.File;
import java.util.List;

import app.doubleexpose.DoubleExposeAdapter;
import app.assets.PathHelper;
import app.assets.UiUtils;
import app.log2.AppContextHolder;
import app.effects.callbacks.FilterFragmentCallback;

/**
 * Loads the double-exposure image list on a background thread, then hands it to the fragment's
 * adapter on the main thread.
 */
public final class DoubleExposeLoadTask extends AsyncTask<Void, Void, List<DoubleExposeImageInfo>> {

    public LoadCallback callback;
    public final boolean forceDownload;

    public DoubleExposeLoadTask() {
        // forceDownload is always false here, so an existing tree file on disk is always
        // preferred.
        this.forceDownload = false;
    }

    @Override
    public final List<DoubleExposeImageInfo> doInBackground(Void[] params) {
        // Taken from AppContextHolder.application, which must already be set when the background
        // work starts.
        final Context context = AppContextHolder.application;
        AssetsDirDataType type = AssetsDirDataType.DOUBLE_EXPOSE_IMAGE;

        List<DoubleExposeImageInfo> result;
        File treeFile = PathHelper.getTreeFile(type);
        // Reads the tree file if it exists. It falls back to the local tree file when the tree
        // file is missing or forceDownload is set.
        if (treeFile.exists() && !forceDownload) {
            result = b_2.H(UiUtils.readFile(treeFile));
        } else {
            File localTree = PathHelper.getLocalTreeFile(type);
            result = b_2.H(UiUtils.readFile(localTree));

        }
        // An empty result writes no preferences and is still returned, so onPostExecute then
        // clears the adapter.
        if (!result.isEmpty()) {
            for (DoubleExposeImageInfo doubleExposeImageInfo : result) {
                String guid = doubleExposeImageInfo.key;

                // Stores each image's isNew flag under its key in "resource_type" prefs. A
                // repeated key is overwritten by the later entry, and apply() writes
                // asynchronously.
                SharedPreferences prefs = context.getSharedPreferences("resource_type", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                if(editor == null) {
                    continue;
                }
                editor.putBoolean(guid, doubleExposeImageInfo.isNew);
                editor.apply();
            }
        }
        return result;
    }

    @Override
    public final void onPostExecute(List<DoubleExposeImageInfo> filterImages) {
        if (callback != null) {
            // Runs on the main thread. The callback is taken to be a FilterFragmentCallback.
            DoubleExposeFragment fragment = ((FilterFragmentCallback) callback).fragment;
            // With no adapter yet, the whole result is discarded and fragment.imageList keeps its
            // old value.
            DoubleExposeAdapter toolAdapter = fragment.toolAdapter;
            if (toolAdapter != null) {
                // The fragment and the adapter share the same list object, so a change made
                // through either one is seen by both.
                fragment.imageList = filterImages;
                toolAdapter.items = filterImages;
                toolAdapter.notifyDataSetChanged();
                if (filterImages.isEmpty()) {
                    return;
                }
                // The first image becomes current. The seek bar shows half its sortOrder, e.g.
                // sortOrder 80 gives progress 40.
                DoubleExposeImageInfo currentImageInfo = fragment.imageList.get(0);
                fragment.currentImageInfo = currentImageInfo;
                int progress = currentImageInfo.sortOrder;
                fragment.progress = progress;
                fragment.seekBar.setProgress(progress / 2);
            }
        }
    }

    @Override
    public final void onPreExecute() {
        if (callback != null) {
        }
    }

    public interface LoadCallback {
    }
}
