/*
 * Progress and failure listener for a poster download started from PosterDetailDialog. Progress is
 * forwarded to the download callback with the poster's guid. A failure is broadcast on the event
 * bus, marks the item not downloaded and shows a failure toast.
 */
package app.adapter;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import download.DownloadCallback;
import app.assets.UiUtils;
import app.api.MaterialDownloader;

public final class PosterDownloadListener implements MaterialDownloader.MaterialDownloadListener {
    public final DownloadCallback callback;
    public final PosterItem item;
    public final PosterDetailDialog dialog;

    public PosterDownloadListener(final PosterDownloadCallback posterDownloadCallback, final PosterDetailDialog dialog, final PosterItem item) {
        this.dialog = dialog;
        this.callback = posterDownloadCallback;
        this.item = item;
    }

    @Override
    public final void onFailure() {
        // The failure event is posted before the item's state is reset. The callback's
        // onDownloadFailed is not called on this path.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.event.banner.PosterDownloadFailedEvent());
        this.item.downloadState = DownloadState.UN_DOWNLOAD;
        UiUtils.showDownloadFailedToast(this.dialog.getContext());
    }

    @Override
    public final void onProgress(final int n) {
        final DownloadCallback callback = this.callback;
        if (callback != null) {
            // The callback receives the item's guid as the id argument.
            callback.onDownloadProgress(n, this.item.guid);
        }
    }

    @Override
    public final void onSuccess() {
    }
}
