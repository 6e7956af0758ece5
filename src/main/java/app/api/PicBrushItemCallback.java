/*
 * Maps listener events for one picture brush onto the download callback. Progress is reported with
 * the brush's guid and failure as a failed download. Success does nothing, because
 * BrushUnzipListener reports completion after extraction.
 */
package app.api;

import app.api.MaterialDownloader.MaterialDownloadListener;
import com.welvelix.photoeditor.components.graffiti.data.PicBrushItemInfo;

import download.DownloadCallback;


public final class PicBrushItemCallback implements MaterialDownloadListener {
    public final DownloadCallback callback;
    public final PicBrushItemInfo item;

    public PicBrushItemCallback(DownloadCallback callback, PicBrushItemInfo item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onProgress(int progress) {
        String guid = item.guid;
        // The guid lets the receiver match the percentage to this brush.
        callback.onDownloadProgress(progress, guid);
    }

    @Override
    public final void onFailure() {
        callback.onDownloadFailed();
    }
}
