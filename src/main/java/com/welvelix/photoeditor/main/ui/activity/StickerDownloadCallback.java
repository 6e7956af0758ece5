/*
 * Relays progress and failure of one sticker download started by
 * StoreCenterActivity.downloadSticker. The activity, the caller's DownloadCallback and the sticker
 * group are fixed at construction. Progress goes to the callback with the group's guid. Success is
 * handled by StickerDownloadListener.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import download.DownloadCallback;
import app.api.MaterialDownloader;
import app.assets.UiUtils;

public final class StickerDownloadCallback implements MaterialDownloader.MaterialDownloadListener {

    public final StoreCenterActivity activity;

    public final DownloadCallback callback;

    public final StickerItemGroup group;

    public StickerDownloadCallback(DownloadCallback downloadCallback, StoreCenterActivity storeCenterActivity, StickerItemGroup stickerItemGroup) {
        this.activity = storeCenterActivity;
        this.callback = downloadCallback;
        this.group = stickerItemGroup;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure() {
        // Failure puts the group back to UN_DOWNLOAD so the page offers the download again; the
        // DownloadCallback is not called on this path.
        this.group.setDownloadState(DownloadState.UN_DOWNLOAD);
        UiUtils.showDownloadFailedToast(this.activity);
    }

    @Override
    public final void onProgress(int progress) {
        DownloadCallback downloadCallback = this.callback;
        // The callback may be null, because downloadSticker accepts a null one.
        if (downloadCallback != null) {
            downloadCallback.onDownloadProgress(progress, this.group.getGuid());
        }
    }
}
