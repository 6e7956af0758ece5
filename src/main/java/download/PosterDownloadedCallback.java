package download;

import android.content.Context;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import app.api.MaterialDownloader;
import app.assets.UiUtils;

/**
 * The poster tool's download of one poster: progress goes to the tool bar's callback, tagged with
 * the poster's guid; a failed download puts the poster back to not downloaded and tells the user.
 * Success is reported once the archive is unpacked (PosterProgressCallback).
 */
public final class PosterDownloadedCallback implements MaterialDownloader.MaterialDownloadListener {
    public final DownloadCallback callback;
    public final PosterItem item;
    public final Context context;

    public PosterDownloadedCallback(DownloadCallback callback, PosterItem item, Context context) {
        this.callback = callback;
        this.item = item;
        this.context = context;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onProgress(int progress) {
        if (callback != null) {
            callback.onDownloadProgress(progress, item.guid);
        }
    }

    @Override
    public final void onFailure() {
        item.downloadState = DownloadState.UN_DOWNLOAD;
        if (callback != null) {
            callback.onDownloadFailed();
        }
        UiUtils.showDownloadFailedToast(context);
    }
}
