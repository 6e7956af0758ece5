/*
 * Maps material-listener events for one frame onto the download callback. Progress is reported
 * with the frame's guid and failure as a failed download. Success does nothing, because completion
 * is reported after extraction through FrameUnzipListener.
 */
package app.api;

import app.api.MaterialDownloader.MaterialDownloadListener;
import com.welvelix.photoeditor.components.frame.bean.FrameItemInfo;

import download.DownloadCallback;

public final class FrameItemCallback implements MaterialDownloadListener {
    public final DownloadCallback callback;
    public final FrameItemInfo item;

    public FrameItemCallback(DownloadCallback callback, FrameItemInfo item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onProgress(int progress) {
        String guid = item.getGuid();
        // The guid lets the receiver tell which frame the percentage belongs to.
        callback.onDownloadProgress(progress, guid);
    }

    @Override
    public final void onFailure() {
        callback.onDownloadFailed();
    }

    @Override
    public final void onSuccess() {
    }
}
