/*
 * Maps listener events for one neon item onto the download callback. Progress is reported with the
 * item's guid and failure as a failed download. Success does nothing, since NeonUnzipListener
 * reports completion after extraction.
 */
package app.api;

import app.api.MaterialDownloader.MaterialDownloadListener;
import download.DownloadCallback;

import com.welvelix.photoeditor.components.effects.neon.data.NeonInfo;


public final class NeonItemCallback implements MaterialDownloadListener {
    public final DownloadCallback callback;
    public final NeonInfo item;

    public NeonItemCallback(DownloadCallback callback, NeonInfo item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onProgress(int progress) {
        String guid = item.guid;
        // The guid tells the receiver which item the percentage belongs to.
        callback.onDownloadProgress(progress, guid);
    }

    @Override
    public final void onFailure() {
        callback.onDownloadFailed();
    }
}
