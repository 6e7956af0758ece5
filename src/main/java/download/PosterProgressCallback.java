package download;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import app.assets.SortedSetPrefs;
import app.layout.task.FileOperationTask;

/**
 * The unpacking of a downloaded poster: on success the poster is downloaded, its guid is stored
 * and the callback is told; on failure it goes back to not downloaded.
 */
public final class PosterProgressCallback implements FileOperationTask.FileOperationListener {
    public final PosterItem item;
    public final DownloadCallback callback;

    public PosterProgressCallback(PosterItem item, DownloadCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(int requestId, boolean isResultOk) {
        if (isResultOk) {
            item.downloadState = DownloadState.DOWNLOADED;
            SortedSetPrefs.addPoster(item.guid);
            if (callback != null) {
                callback.onDownloadComplete(true);
            }
        } else {
            item.downloadState = DownloadState.UN_DOWNLOAD;
            if (callback != null) {
                callback.onDownloadFailed();
            }
        }
    }
}
