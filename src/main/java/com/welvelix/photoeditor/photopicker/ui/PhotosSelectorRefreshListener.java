/*
 * Album-load callback that, when the album model reports its load complete, rebuilds the selector
 * screen's album list and photo grid through refreshAlbums.
 */
package com.welvelix.photoeditor.photopicker.ui;

import com.welvelix.photoeditor.photopicker.models.album.AlbumModel;

public final class PhotosSelectorRefreshListener implements AlbumModel.AlbumCallback {
    public final PhotosSelectorActivity activity;

    public PhotosSelectorRefreshListener(PhotosSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete() {
        activity.refreshAlbums();
    }
}
