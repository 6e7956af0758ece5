/*
 * Final step once a poster template is ready. If the main screen is still alive, it opens the
 * poster editor with the picked photos, records the poster's guid and increments a download
 * counter in the "main" preferences. The failure, progress and start callbacks are empty here; the
 * result listener is the one that shows the failure toast.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.util.ArrayList;

import app.photo.GlideImageLoader;
import app.assets.SortedSetPrefs;
import poster2.PosterLauncher;
import download.DownloadCallback;

public final class PosterDownloadListener implements DownloadCallback {
    public final MainActivity activity;
    public final ArrayList photoList;
    public final PosterItem item;

    public PosterDownloadListener(MainActivity activity, PosterItem item, ArrayList photoList) {
        this.activity = activity;
        this.photoList = photoList;
        this.item = item;
    }

    @Override
    public final void onDownloadFailed() {
    }

    @Override
    public final void onDownloadComplete(final boolean success) {
        MainActivity mainActivity = activity;
        // Nothing happens once the activity is destroyed, so no editor is launched and the counter
        // stays unchanged.
        if (!mainActivity.isDestroyed()) {
            PosterLauncher.launchPosterFromSaveFragment(mainActivity, photoList, GlideImageLoader.getInstance());
            SortedSetPrefs.addPoster(item.guid);
            SharedPreferences prefs = mainActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
            // A missing preferences file or key counts as 0, so the first completion stores 1.
            int downloadCount = prefs == null ? 0 : prefs.getInt("more_poster_download_count", 0);
            downloadCount++;
            SharedPreferences editPrefs = mainActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = editPrefs == null ? null : editPrefs.edit();
            if (editor != null) {
                editor.putInt("more_poster_download_count", downloadCount);
                editor.apply();
            }
        }
    }

    @Override
    public final void onDownloadProgress(int i, String str) {
    }

    @Override
    public final void onDownloadStart(String str) {
    }
}
