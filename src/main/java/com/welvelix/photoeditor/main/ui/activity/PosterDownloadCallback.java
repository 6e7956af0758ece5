/*
 * Reports material download events for a single poster item. Progress goes to an optional callback
 * keyed by the poster's guid. A failure broadcasts a failure event on the default EventBus, marks
 * the item not downloaded and shows a toast. Success needs no handling here.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.poster.model.PosterItem;

import app.api.MaterialDownloader;

import org.greenrobot.eventbus.EventBus;

import app.event.banner.PosterDownloadFailedEvent;

import download.DownloadCallback;

import app.assets.UiUtils;

public final class PosterDownloadCallback implements MaterialDownloader.MaterialDownloadListener {
    public final PosterCenterActivity activity;
    public final DownloadCallback callback;
    public final PosterItem item;

    public PosterDownloadCallback(DownloadCallback downloadCallback, PosterCenterActivity posterCenterActivity, PosterItem posterItem) {
        this.activity = posterCenterActivity;
        this.callback = downloadCallback;
        this.item = posterItem;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onProgress(int i) {
        DownloadCallback downloadCallback = this.callback;
        // The progress callback may be absent, and then progress values are simply dropped.
        if (downloadCallback != null) {
            downloadCallback.onDownloadProgress(i, this.item.guid);
        }
    }

    @Override
    public final void onFailure() {
        EventBus.getDefault().post(new PosterDownloadFailedEvent());
        // Resetting the state to UN_DOWNLOAD means the item reads as not downloaded again after a
        // failed attempt.
        this.item.downloadState = DownloadState.UN_DOWNLOAD;
        UiUtils.showDownloadFailedToast(this.activity);
    }
}
