/*
 * Passes font download progress, failure and success on to an optional material listener and does
 * nothing more. The destination file in the font data directory is chosen by
 * MaterialDownloader.downloadFont, and no extraction step follows.
 */
package app.api;

import app.api.MaterialDownloader.MaterialDownloadListener;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import app.net.DownloadCallback;

public final class FontDownloadCallback implements DownloadCallback {
    /**
     * May be null, and each method checks it before calling.
     */
    public final MaterialDownloadListener listener;

    public FontDownloadCallback(MaterialDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onProgress(int progress) {
        MaterialDownloadListener listener = this.listener;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public final void onFailure(OkHttpException exception) {
        MaterialDownloadListener listener = this.listener;
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The downloaded object is ignored; only the fact of success is passed on.
        MaterialDownloadListener listener = this.listener;
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
