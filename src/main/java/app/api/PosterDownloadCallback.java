/*
 * Finishes a poster download once its file operation reports: success marks the poster DOWNLOADED,
 * records its guid through SortedSetPrefs.addPoster and notifies the optional listener, while
 * failure only resets the state to UN_DOWNLOAD.
 */
package app.api;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import app.assets.SortedSetPrefs;
import download.DownloadCallback;
import app.layout.task.FileOperationTask;

public final class PosterDownloadCallback implements FileOperationTask.FileOperationListener {

    public final PosterItem posterItem;
    public final DownloadCallback listener;

    public PosterDownloadCallback(PosterItem posterItem, DownloadCallback posterDownloadHolder) {
        this.posterItem = posterItem;
        this.listener = posterDownloadHolder;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(int resultCode, boolean isSuccess) {
        // resultCode is not read; isSuccess alone decides the branch.
        PosterItem posterItem = this.posterItem;
        if (isSuccess) {
            posterItem.downloadState = DownloadState.DOWNLOADED;
            SortedSetPrefs.addPoster(posterItem.guid);
            if (listener != null) {
                listener.onDownloadComplete(true);
            }
        } else {
            // The listener is not called on failure, so it hears nothing in this case.
            posterItem.downloadState = DownloadState.UN_DOWNLOAD;
        }
    }
}
