/*
 * Forwards progress and failure of one poster's download to an optional DownloadCallback, tagging
 * progress with the poster's guid.
 */
package app.api;

import android.content.Context;

import app.assets.UiUtils;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.activity.MakerPosterActivity;
import com.welvelix.photoeditor.poster.model.PosterItem;
import download.DownloadCallback;

public final class PosterDownloadListener implements MaterialDownloader.MaterialDownloadListener {

    /**
     * Null is allowed; both uses check it first.
     */
    public final DownloadCallback dialogListener;
    public final PosterItem posterItem;
    public final Context context;

    public PosterDownloadListener(DownloadCallback posterDownloadHolder, PosterItem posterItem, MakerPosterActivity makerPosterActivity) {
        this.dialogListener = posterDownloadHolder;
        this.posterItem = posterItem;
        this.context = makerPosterActivity;
    }

    @Override
    public final void onProgress(int progress) {
        if (dialogListener != null) {
            dialogListener.onDownloadProgress(progress, posterItem.guid);
        }
    }

    /**
     * Empty, so neither downloadState nor the listener changes when the download itself finishes.
     */
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure() {
        // State reset and toast come before the listener call, so the listener sees UN_DOWNLOAD.
        posterItem.downloadState = DownloadState.UN_DOWNLOAD;
        UiUtils.showDownloadFailedToast(context);
        if (dialogListener != null) {
            dialogListener.onDownloadFailed();
        }
    }
}
