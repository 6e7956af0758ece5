package app.api;

import app.api.MaterialDownloader.MaterialDownloadListener;

import com.welvelix.photoeditor.components.effects.talsaRia.data.TalsaRiaItemInfo;

import download.DownloadCallback;

/**
 * Adapts magic-background download events to the item callback, tagging progress with the item's
 * guid.
 */
public final class TalsaRiaItemCallback implements MaterialDownloadListener {
    public final DownloadCallback callback;
    public final TalsaRiaItemInfo item;

    public TalsaRiaItemCallback(DownloadCallback callback, TalsaRiaItemInfo item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onProgress(int progress) {
        String guid = item.guid;
        callback.onDownloadProgress(progress, guid);
    }

    @Override
    public final void onFailure() {
        callback.onDownloadFailed();
    }
}
