/*
 * Bridges one poster's file task to its item. It records success or failure as the poster's
 * download state, saves the guid and notifies the optional callback on success, and shows a toast
 * on failure.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import download.DownloadCallback;
import app.assets.SortedSetPrefs;
import app.assets.UiUtils;
import app.layout.task.FileOperationTask;

/**
 * Updates a poster's download state when its file task finishes.
 */
public final class PosterCenterDownloadCallback implements FileOperationTask.FileOperationListener {
    public final PosterCenterActivity activity;
    public final PosterItem poster;
    public final DownloadCallback callback;

    public PosterCenterDownloadCallback(DownloadCallback callback, PosterCenterActivity activity, PosterItem poster) {
        this.activity = activity;
        this.poster = poster;
        this.callback = callback;
    }

    /**
     * Starting changes nothing; the poster's state is touched only once the task reports a result.
     */
    @Override
    public final void onStart() {
        
    }

    @Override
    public final void onResult(int resultCode, boolean data) {
        // data is the success flag and resultCode is not read.
        PosterItem poster1 = poster;
        if (data) {
            // The state is set before the guid is saved and the callback runs, so anything reading
            // the item from the callback already sees DOWNLOADED.
            poster1.downloadState = DownloadState.DOWNLOADED;
            // The guid is saved only on success, and only success notifies the callback.
            SortedSetPrefs.addPoster(poster1.guid);
            if (callback != null) {
                // A null callback is allowed.
                callback.onDownloadComplete(true);
            }
        } else {
            // The failure toast uses the poster center activity as its context.
            poster1.downloadState = DownloadState.UN_DOWNLOAD;
            // On failure the item goes back to UN_DOWNLOAD so it can be tried again, and the
            // callback is never called.
            UiUtils.showDownloadFailedToast(activity);
        }
    }
}
