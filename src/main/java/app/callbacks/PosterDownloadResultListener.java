/*
 * Handles the end of the poster file operation. On success it marks the poster downloaded, makes
 * it the selected poster and hands off to the download listener, which opens the editor. On
 * failure it resets the poster to not downloaded, so the list callback will start a download for
 * it again next time, and shows a toast. The result code is not used.
 */
package app.callbacks;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import app.assets.SortedSetPrefs;
import app.assets.UiUtils;
import app.layout.task.FileOperationTask;
import poster2.SelectedPosterHolder;
import download.DownloadCallback;

public final class PosterDownloadResultListener implements FileOperationTask.FileOperationListener {
    public final MainActivity activity;
    public final PosterItem item;
    public final DownloadCallback listener;

    public PosterDownloadResultListener(MainActivity activity, PosterDownloadListener listener, PosterItem item) {
        this.activity = activity;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(int resultCode, boolean success) {
        PosterItem posterItem = item;
        if (success) {
            // The selected poster is set before the editor is reached, the same order used when an
            // already downloaded poster is opened directly.
            SelectedPosterHolder.getInstance().poster = posterItem;
            posterItem.downloadState = DownloadState.DOWNLOADED;
            SortedSetPrefs.addPoster(posterItem.guid);
            // The download listener is null only when the caller passed null.
            if (listener != null) {
                listener.onDownloadComplete(true);
            }
        } else {
            posterItem.downloadState = DownloadState.UN_DOWNLOAD;
            MainActivity mainActivity = activity;
            UiUtils.showDownloadFailedToast(mainActivity);
        }
    }
}
