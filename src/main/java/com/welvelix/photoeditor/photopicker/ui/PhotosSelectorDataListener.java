/*
 * Album-load callback for the selector screen. Each non-empty batch of loaded albums is posted to
 * the UI thread in a TaskRunnable built with 21, this listener and the batch, while empty batches
 * are dropped. Load completion calls refreshAlbums.
 */
package com.welvelix.photoeditor.photopicker.ui;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;

import java.util.ArrayList;

import app.task.TaskRunnable;

import util.CollectionUtils2;

public final class PhotosSelectorDataListener implements AlbumModel.AlbumCallback {
    public final PhotosSelectorActivity activity;

    public PhotosSelectorDataListener(PhotosSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotosLoaded(final ArrayList albums) {
        if (!CollectionUtils2.isEmpty(albums)) {
            TaskRunnable r = new TaskRunnable(21, this, albums);
            ThreadUtils.runOnUiThread(r);
        }
    }

    @Override
    public void onLoadComplete() {
        activity.refreshAlbums();
    }
}
