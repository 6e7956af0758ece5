/*
 * Relays adjust panel events to the layout activity. Apply shows the toolbar container and revert
 * hides it, a preview update hands its bitmap to the float image container, and dismiss turns that
 * container's circle drawing off.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Bitmap;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;

import floatimage.PhotoCanvasView;

public final class MakerLayoutAdjustCallback implements AdjustCallback {
    public final MakerLayoutActivity activity;

    public MakerLayoutAdjustCallback(MakerLayoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onApply() {
        this.activity.showToolBarContainer();
    }

    @Override
    public final void onPreviewUpdated(int position, Bitmap previewBitmap) {
        PhotoCanvasView photoCanvasView = this.activity.floatImageContainer;
        // The float image container may be null, and then preview updates and dismiss do nothing.
        if (photoCanvasView != null) {
            // The position is passed through unchanged, and the type is always FILTER here.
            photoCanvasView.applyAdjust(position, previewBitmap, AdjustType.FILTER);
        }
    }

    @Override
    public final void onRevert() {
        this.activity.hideToolBarContainer();
    }

    @Override
    public final void onDismiss() {
        PhotoCanvasView photoCanvasView = this.activity.floatImageContainer;
        if (photoCanvasView != null) {
            photoCanvasView.setDrawCircle(false);
        }
    }
}
