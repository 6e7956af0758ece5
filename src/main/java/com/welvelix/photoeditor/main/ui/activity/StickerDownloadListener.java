/*
 * Finishes a sticker download when the file operation reports its result. On success the group
 * becomes DOWNLOADED, and its guid joins the sorted set that SortedSetPrefs keeps under
 * "stickers". The caller's callback then receives onDownloadComplete(true). On failure the group
 * returns to UN_DOWNLOAD and a failure toast appears on the activity.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.util.TreeSet;

import download.DownloadCallback;
import app.layout.task.FileOperationTask;
import app.assets.SortedSetPrefs;
import app.assets.UiUtils;

public final class StickerDownloadListener implements FileOperationTask.FileOperationListener {

    public final StoreCenterActivity activity;

    public final StickerItemGroup group;

    public final DownloadCallback callback;

    public StickerDownloadListener(DownloadCallback downloadCallback, StoreCenterActivity storeCenterActivity, StickerItemGroup stickerItemGroup) {
        this.activity = storeCenterActivity;
        this.group = stickerItemGroup;
        this.callback = downloadCallback;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(int progress, boolean success) {
        StickerItemGroup stickerItemGroup = this.group;
        if (success) {
            stickerItemGroup.setDownloadState(DownloadState.DOWNLOADED);
            String guid = stickerItemGroup.getGuid();
            // The stored set is read, extended and rewritten whole; a repeated guid leaves the
            // TreeSet unchanged.
            TreeSet<String> downloadedStickers = SortedSetPrefs.readSet("stickers");
            downloadedStickers.add(guid);
            SortedSetPrefs.writeSet("stickers", downloadedStickers);
            DownloadCallback downloadCallback = this.callback;
            if (downloadCallback != null) {
                downloadCallback.onDownloadComplete(true);
                return;
            }
            return;
        }
        // Reached only when success is false; the DownloadCallback is not called here.
        stickerItemGroup.setDownloadState(DownloadState.UN_DOWNLOAD);
        UiUtils.showDownloadFailedToast(this.activity);
    }
}
