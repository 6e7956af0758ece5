/*
 * Sits between MagicBgDownloader and the item's download callback, and leaves completion to
 * MagicBgUnzipListener.
 */
package app.api;

import app.api.MaterialDownloader.MaterialDownloadListener;

import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgItemInfo;

import download.DownloadCallback;

/**
 * Adapts magic-background download events to the item callback, tagging progress with the item's
 * guid.
 */
public final class MagicBgItemCallback implements MaterialDownloadListener {
    public final DownloadCallback callback;
    public final MagicBgItemInfo item;

    public MagicBgItemCallback(DownloadCallback callback, MagicBgItemInfo item) {
        this.callback = callback;
        this.item = item;
    }

    /**
     * Empty because a finished download is not yet completion; the callback gets
     * onDownloadComplete only after extraction.
     */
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
        // The callback is used without a null check, so it must be set.
        callback.onDownloadFailed();
    }
}
