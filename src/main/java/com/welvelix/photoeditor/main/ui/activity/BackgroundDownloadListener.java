/*
 * Finishes a background download once the file operation reports its result. On success the group
 * is marked DOWNLOADED, and its guid is added to the sorted set of downloaded backgrounds that
 * SortedSetPrefs keeps under "backgrounds". The caller's callback then receives
 * onDownloadComplete(true). On failure the group returns to UN_DOWNLOAD and a failure toast
 * appears on the activity.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;

import java.util.TreeSet;

import download.DownloadCallback;
import app.layout.task.FileOperationTask;
import app.assets.SortedSetPrefs;
import app.assets.UiUtils;

public final class BackgroundDownloadListener implements FileOperationTask.FileOperationListener {

    public final StoreCenterActivity activity;

    public final BackgroundItemGroup group;

    public final DownloadCallback callback;

    public BackgroundDownloadListener(DownloadCallback downloadCallback, StoreCenterActivity storeCenterActivity, BackgroundItemGroup backgroundItemGroup) {
        this.activity = storeCenterActivity;
        this.group = backgroundItemGroup;
        this.callback = downloadCallback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(int progress, boolean success) {
        BackgroundItemGroup backgroundItemGroup = this.group;
        if (success) {
            backgroundItemGroup.setDownloadState(DownloadState.DOWNLOADED);
            String guid = backgroundItemGroup.getGuid();
            // The whole set is read, extended and written back, and because it is a TreeSet a guid
            // downloaded twice is stored once.
            TreeSet<String> downloadedBackgrounds = SortedSetPrefs.readSet("backgrounds");
            downloadedBackgrounds.add(guid);
            SortedSetPrefs.writeSet("backgrounds", downloadedBackgrounds);
            DownloadCallback downloadCallback = this.callback;
            if (downloadCallback != null) {
                downloadCallback.onDownloadComplete(true);
                return;
            }
            return;
        }
        // Reached only when success is false; like BackgroundDownloadCallback.onFailure, it does
        // not call the DownloadCallback.
        backgroundItemGroup.setDownloadState(DownloadState.UN_DOWNLOAD);
        UiUtils.showDownloadFailedToast(this.activity);
    }
}
