/*
 * Wraps one StickerModelItem so StickerDownloadClickListener can read its group, listeners and
 * context.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker;

public final class StickerItemCallback implements StickerGroupAdapter.StickerGroupListener {

    public final StickerModelItem stickerItem;

    public StickerItemCallback(StickerModelItem item) {
        this.stickerItem = item;
    }
}
