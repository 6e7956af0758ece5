/*
 * Lists the local backdrop choices (album, transparent and palette), each tied to the drawable
 * resource that getDrawableId returns for it.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.backdrop;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum DropLocalType {
    //图片
    LOCAL_ALBUM(R.drawable.img_backdrop_album),
    //透明
    LOCAL_TRANSPARENT(R.drawable.img_backdrop_transparent),
    //调色板
    LOCAL_PALETTE(R.drawable.img_backdrop_palette);

    DropLocalType(int drawableId) {
        this.drawableId = drawableId;
    }

    private final int drawableId;

    public int getDrawableId() {
        return drawableId;
    }
}
