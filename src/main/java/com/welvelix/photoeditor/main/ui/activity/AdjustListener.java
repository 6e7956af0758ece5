/*
 * Forwards adjust-toolbar callbacks to the maker edit activity. Preview bitmaps go to its float
 * image canvas as filter adjustments, and dismissal turns off the canvas circle drawing. Apply and
 * revert are handed to the activity's own handlers.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;

import floatimage.PhotoCanvasView;

public final class AdjustListener implements AdjustCallback {
    public final MakerEditActivity activity;

    public AdjustListener(MakerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        PhotoCanvasView photoCanvasView = activity.floatImageContainer;
        if (photoCanvasView != null) {
            photoCanvasView.setDrawCircle(false);
        }
    }

    @Override
    public final void onPreviewUpdated(int adjustIndex, Bitmap bitmap) {
        PhotoCanvasView canvasView = activity.floatImageContainer;
        // The canvas field may be null, and in that case the preview update is dropped.
        if (canvasView == null) {
            return;
        }
        canvasView.applyAdjust(adjustIndex, bitmap, AdjustType.FILTER);
    }

    @Override
    public final void onApply() {
        activity.onAdjustApplied();
    }

    @Override
    public final void onRevert() {
        activity.onAdjustReverted();
    }

}
