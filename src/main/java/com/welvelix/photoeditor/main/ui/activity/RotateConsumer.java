/*
 * Rotates a BrushStickerView by -90 through rotateBy, then asks for a redraw with postInvalidate,
 * which may be called from any thread.
 */
package com.welvelix.photoeditor.main.ui.activity;

import java.util.function.Consumer;

import app.photoeditor.sticker.BrushStickerView;

public final class RotateConsumer implements Consumer {

    @Override
    public void accept(Object object) {
        BrushStickerView brushstickerview = (BrushStickerView) object;
        float f = -90.0F;
        brushstickerview.rotateBy(f);
        brushstickerview.postInvalidate();
    }
}
