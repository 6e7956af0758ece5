package app.api;

import app.api.MaterialDownloader.MaterialDownloadListener;
import com.welvelix.photoeditor.components.frame.bean.FrameItemInfo;

import download.ItemDownloadCallback;

/**
 * Adapts frame download events to the item callback, tagging progress with the frame's guid.
 */
public final class FrameItemCallback implements MaterialDownloadListener {
    public final ItemDownloadCallback callback;
    public final FrameItemInfo item;

    public FrameItemCallback(ItemDownloadCallback callback, FrameItemInfo item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onProgress(int progress) {
        String guid = item.getGuid();
        callback.onProgress(progress, guid);
    }

    @Override
    public final void onFailure() {
        callback.onFailure();
    }

    @Override
    public final void onSuccess() {
    }
}
