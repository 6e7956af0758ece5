/*
 * Result listener for a poster download's final step. It sets the poster item to DOWNLOADED or
 * UN_DOWNLOAD. On success it records the guid in stored preferences and reports completion to the
 * callback. On failure it shows a toast.
 */
package app.adapter;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import download.DownloadCallback;
import app.assets.SortedSetPrefs;
import app.layout.task.FileOperationTask;

public final class ProDownloadListener implements FileOperationTask.FileOperationListener {
    public final PosterItem item;
    public final PosterDetailDialog dialog;
    public final DownloadCallback callback;

    public ProDownloadListener(final PosterDownloadCallback posterDownloadCallback, final PosterDetailDialog dialog, final PosterItem item) {
        this.item = item;
        this.dialog = dialog;
        this.callback = posterDownloadCallback;
    }

    @Override
    public final void onResult(final int n, final boolean b) {
        if (b) {
            this.item.downloadState = DownloadState.DOWNLOADED;
            // The guid is recorded before the callback fires, so listeners of the downloaded event
            // can find it already stored.
            SortedSetPrefs.addPoster(this.item.guid);
            final DownloadCallback callback = this.callback;
            if (callback != null) {
                callback.onDownloadComplete(true);
            }
        } else {
            this.item.downloadState = DownloadState.UN_DOWNLOAD;
            final PosterDetailDialog dialogFragment = this.dialog;
            // The toast uses the dialog's activity as its context.
            app.assets.UiUtils.showDownloadFailedToast(dialogFragment.getActivity());
        }
    }

    @Override
    public final void onStart() {
    }
}
