/*
 * Picks a poster template for the user's selected photos once the poster list has loaded. It walks
 * the list in order and takes the first poster whose photo count equals the number of photos. A
 * downloaded poster opens the editor at once; otherwise a download starts with a progress callback
 * and a result listener that share one download listener, which opens the editor when the files
 * arrive. A null or empty list shows a photo-count error toast.
 */
package app.callbacks;

import android.widget.Toast;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.util.ArrayList;
import java.util.List;

import app.photo.GlideImageLoader;
import app.api.MaterialDownloader;
import app.log2.AppContextHolder;
import app.layout.task.PosterLoadTask;
import poster2.PosterLauncher;
import poster2.SelectedPosterHolder;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class PosterListCallback implements PosterLoadTask.PosterCallback {
    public final MainActivity activity;
    public final ArrayList photoList;

    public PosterListCallback(MainActivity activity, ArrayList photoList) {
        this.activity = activity;
        this.photoList = photoList;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onLoaded(List<PosterItem> posterItems) {
        if (posterItems != null && posterItems.size() != 0) {
            for (PosterItem posterItem : posterItems) {
                // For example, with three photos, the first poster whose photoCount is 3 is used
                // even if later ones also fit.
                if (posterItem.dataItem.photoCount == photoList.size()) {
                    if (posterItem.downloadState == DownloadState.DOWNLOADED) {
                        SelectedPosterHolder.getInstance().poster = posterItem;
                        PosterLauncher.launchPosterFromSaveFragment(activity, photoList, GlideImageLoader.getInstance());
                    } else {
                        PosterDownloadListener downloadListener = new PosterDownloadListener(activity, posterItem, photoList);
                        // The poster is marked downloading before the request, so its state is
                        // already set when callbacks start arriving.
                        posterItem.downloadState = DownloadState.DOWNLOADING;
                        MaterialDownloader.downloadPoster(posterItem, 0,
                                new PosterFetchCallback(activity, downloadListener, posterItem),
                                new PosterDownloadResultListener(activity, downloadListener, posterItem));
                    }
                    // Only one poster is handled per load.
                    return;
                }
            }
            // When no poster fits the photo count, the method returns with no toast; the toast is
            // only shown for a null or empty list.
            return;
        }

        Toast.makeText(AppContextHolder.context, activity.getString(R.string.toast_poster_photo_count_err), Toast.LENGTH_SHORT).show();
    }
}
