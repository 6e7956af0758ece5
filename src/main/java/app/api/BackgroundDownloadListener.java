/*
 * Relays the material downloader's events for one background group. Progress goes to the download
 * callback, tagged with the group's guid, and a failure resets the group and shows a toast. The
 * callback is optional throughout.
 */
package app.api;

import android.content.Context;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import app.assets.UiUtils;

import download.DownloadCallback;

/**
 * Turns material download events for a background group into UI and callback updates.
 */
public final class BackgroundDownloadListener implements MaterialDownloader.MaterialDownloadListener {
    public final DownloadCallback callback;
    public final BackgroundItemGroup itemGroup;
    public final Context context;

    public BackgroundDownloadListener(DownloadCallback impl,
                               BackgroundItemGroup backgroundItemGroup, Context context) {
        callback = impl;
        itemGroup = backgroundItemGroup;
        this.context = context;
    }

    @Override
    public void onProgress(int progress) {
        if (callback != null) {
            // The guid lets one callback tell several groups' progress apart; with no callback the
            // value is dropped.
            callback.onDownloadProgress(progress, itemGroup.getGuid());
        }
    }

    /**
     * Resets the group so it can be downloaded again, and shows the toast even when no callback is
     * set.
     */
    @Override
    public void onFailure() {
        // The state is reset before the callback runs, so the callback already sees UN_DOWNLOAD.
        itemGroup.setDownloadState(DownloadState.UN_DOWNLOAD);
        UiUtils.showDownloadFailedToast(context);
        if (callback != null) {
            callback.onDownloadFailed();
        }
    }

    /**
     * Left empty on purpose: completion is reported by the unzip listener, not here.
     */
    @Override
    public void onSuccess() {}
}
