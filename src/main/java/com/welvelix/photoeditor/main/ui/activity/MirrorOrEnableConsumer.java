/*
 * Consumer whose constructor code chooses the action. Code 0 mirrors a brush sticker horizontally,
 * and any other code enables an edit tool bar item. The argument is cast per action, so passing
 * the wrong object type throws ClassCastException.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Matrix;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;

import java.util.function.Consumer;

import app.photoeditor.sticker.BrushStickerView;

public final class MirrorOrEnableConsumer implements Consumer {
    public final int action;

    public MirrorOrEnableConsumer(int action) {
        this.action = action;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                BrushStickerView brushStickerView = (BrushStickerView) obj;
                Matrix matrix = brushStickerView.transform;
                float[] mappedPoints = brushStickerView.mappedPoints;
                // The flip scales x by -1 about the point held in mappedPoints entries 8 and 9.
                // Those entries are read before remapping, so the pivot is the pre-flip position.
                matrix.postScale(-1.0f, 1.0f, mappedPoints[8], mappedPoints[9]);
                // Re-mapping originalPoints through the updated matrix refreshes mappedPoints,
                // which later flips and drawing read.
                brushStickerView.transform.mapPoints(brushStickerView.mappedPoints, brushStickerView.originalPoints);
                brushStickerView.postInvalidate();
                return;
            default:
                ((EditToolBarType) obj).setEditToolBarState(EditToolBarType.EditToolBarState.ENABLE);
                return;
        }
    }
}
