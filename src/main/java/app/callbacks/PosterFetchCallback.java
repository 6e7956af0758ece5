/*
 * Tracks the material download for one poster. Progress is forwarded to the download listener
 * along with the poster's guid. A failure posts a failed event on the default event bus, resets
 * the poster to not downloaded and shows a toast. Success does nothing here, because completion is
 * handled by the file operation listener passed alongside this callback.
 */
package app.callbacks;

import com.minebex.editor.main.ui.MainActivity;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import app.api.MaterialDownloader;
import app.assets.UiUtils;
import download.DownloadCallback;
import app.event.banner.PosterDownloadFailedEvent;

public final class PosterFetchCallback implements MaterialDownloader.MaterialDownloadListener {
    public final MainActivity activity;
    public final DownloadCallback listener;
    public final PosterItem item;

    public PosterFetchCallback(MainActivity activity, PosterDownloadListener downloadListener, PosterItem item) {
        this.activity = activity;
        this.listener = downloadListener;
        this.item = item;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onProgress(int progress) {
        if (listener != null) {
            listener.onDownloadProgress(progress, item.guid);
        }
    }

    @Override
    public final void onFailure() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new PosterDownloadFailedEvent());
        item.downloadState = DownloadState.UN_DOWNLOAD;
        UiUtils.showDownloadFailedToast(activity);
    }
}
