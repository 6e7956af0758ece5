/*
 * Download callback bound to a PosterDetailDialog. It keeps the dialog's poster item state and
 * progress button in step with a poster download. A successful completion is broadcast on the
 * event bus.
 */
package app.adapter;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import download.DownloadCallback;

public final class PosterDownloadCallback implements DownloadCallback {
    public final PosterDetailDialog dialog;

    public PosterDownloadCallback(PosterDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDownloadStart(String str) {
        PosterDetailDialog dialog = this.dialog;
        PosterItem posterItem = dialog.posterItem;
        posterItem.downloadState = DownloadState.DOWNLOADING;
        posterItem.downloadProgress = 0;
        // The dialog's downloadButton must already exist, meaning onCreateView ran with a non-null
        // posterItem, or this call throws.
        dialog.downloadButton.setProgress(0);
    }

    @Override
    public final void onDownloadComplete(boolean z) {
        // Only a true result posts PosterDownloadedEvent. A false result changes nothing here.
        if (z) {
            org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
            int downloadIndex = this.dialog.downloadIndex;
            eventBus.post(new app.event.banner.PosterDownloadedEvent());
        }
    }

    @Override
    public final void onDownloadFailed() {
        PosterItem posterItem = this.dialog.posterItem;
        // Resets only the item. The button keeps whatever progress it last showed.
        posterItem.downloadState = DownloadState.UN_DOWNLOAD;
        posterItem.downloadProgress = 0;
    }

    @Override
    public final void onDownloadProgress(int progress, String str) {
        PosterDetailDialog dialog = this.dialog;
        dialog.posterItem.downloadProgress = progress;
        dialog.downloadButton.setProgress(progress);
    }
}
