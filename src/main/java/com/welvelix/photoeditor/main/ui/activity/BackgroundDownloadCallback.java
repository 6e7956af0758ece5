/*
 * Relays progress and failure of one background download started by
 * StoreCenterActivity.downloadBackground. The activity, the caller's DownloadCallback and the item
 * group are fixed at construction. Progress goes to the callback, tagged with the group's guid.
 * Success is left to BackgroundDownloadListener, which receives the file operation result.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import download.DownloadCallback;
import app.api.MaterialDownloader;
import app.assets.UiUtils;

public final class BackgroundDownloadCallback implements MaterialDownloader.MaterialDownloadListener {

    public final StoreCenterActivity activity;

    public final DownloadCallback callback;

    public final BackgroundItemGroup group;

    public BackgroundDownloadCallback(DownloadCallback downloadCallback, StoreCenterActivity storeCenterActivity, BackgroundItemGroup backgroundItemGroup) {
        this.activity = storeCenterActivity;
        this.callback = downloadCallback;
        this.group = backgroundItemGroup;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure() {
        // Failure puts the group back to UN_DOWNLOAD so it can be downloaded again; only the item
        // state and a toast report it, and the DownloadCallback is not called here.
        this.group.setDownloadState(DownloadState.UN_DOWNLOAD);
        UiUtils.showDownloadFailedToast(this.activity);
    }

    @Override
    public final void onProgress(int progress) {
        DownloadCallback downloadCallback = this.callback;
        // The callback may be null, because downloadBackground accepts a null one.
        if (downloadCallback != null) {
            downloadCallback.onDownloadProgress(progress, this.group.getGuid());
        }
    }
}
