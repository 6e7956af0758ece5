/*
 * Turns the given sticker view by 90 through rotateBy and then requests a redraw with
 * postInvalidate, which may be called off the UI thread.
 */
package com.welvelix.photoeditor.main.ui.activity;

import app.photoeditor.sticker.BrushStickerView;

import java.util.function.Consumer;

public final class StickerRotateConsumer implements Consumer {

    public StickerRotateConsumer() {
    }

    @Override
    public void accept(Object t) {
        BrushStickerView targetView = (BrushStickerView) t;
        targetView.rotateBy(90);
        targetView.postInvalidate();
    }
}
