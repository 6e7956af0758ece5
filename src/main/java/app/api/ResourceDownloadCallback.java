/*
 * Adapts the network download callbacks to the download-package callback for one resource. Success
 * completes with true whatever object was downloaded, progress is tagged with the stored guid, and
 * failure is reported without the exception. No extraction follows.
 */
package app.api;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;


import app.net.DownloadCallback;

public final class ResourceDownloadCallback implements DownloadCallback {
    /**
     * Must not be null, because every method calls it without a check.
     */
    public final download.DownloadCallback callback;
    public final String guid;

    public ResourceDownloadCallback(download.DownloadCallback callback, String guid) {
        this.callback = callback;
        this.guid = guid;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.onDownloadComplete(true);
    }

    @Override
    public final void onProgress(int progress) {
        this.callback.onDownloadProgress(progress, this.guid);
    }

    @Override
    public final void onFailure(OkHttpException exception) {
        this.callback.onDownloadFailed();
    }
}
