/*
 * Keeps the cutout draw view aligned with the zoomable image container. Each matrix change copies
 * the scale and translation into the draw view and sets the stroke width for the current tool. It
 * then recomputes the image's on-screen rectangle from the original rectangle and the draw view's
 * real position, and hides both preview views. The end of a touch only hides the previews.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.RectF;
import android.view.View;

import androidx.browser.customtabs.b_2;

import com.welvelix.photoeditor.ai.remove.view.RemoveContainerView;
import com.welvelix.photoeditor.components.cutout.data.CutoutType;

public final class CutoutControllerListener implements RemoveContainerView.ControllerListener {
    public final FunctionCutoutActivity activity;

    public CutoutControllerListener(FunctionCutoutActivity functionCutoutActivity) {

        this.activity = functionCutoutActivity;
    }

    @Override
    public final void onMatrixChanged(float[] translate, float scale) {
        activity.drawView.setNeedDrawOffset(true);
        activity.drawView.setCurrentZoomScale(scale);
        activity.drawView.setLocation(translate);
        // Eraser mode uses the eraser size as the stroke width, and every other cutout type uses
        // the brush size. Both branches then do the same rectangle update and preview hiding.
        if (activity.cutoutType == CutoutType.ERASER) {
            activity.drawView.setEraserStrokeWidth(activity.eraserSize);
            RectF translateFa = activity.getDrawViewRealPosition();
            RectF imgRealRect = b_2.r(activity.originalRect, translateFa);
            activity.drawView.setImageRealRectF(imgRealRect);
            activity.previewLeft.setVisibility(View.INVISIBLE);
            activity.previewRight.setVisibility(View.INVISIBLE);
            FunctionCutoutActivity.LOG.debug("onControllerValue");
            return;
        }
        activity.drawView.setBrushStrokeWidth(activity.brushSize);
        RectF translateFa2 = activity.getDrawViewRealPosition();
        RectF imgRealRect2 = b_2.r(activity.originalRect, translateFa2);
        activity.drawView.setImageRealRectF(imgRealRect2);
        activity.previewLeft.setVisibility(View.INVISIBLE);
        activity.previewRight.setVisibility(View.INVISIBLE);
        FunctionCutoutActivity.LOG.debug("onControllerValue");
    }

    @Override
    public final void onTouchEnd() {
        activity.previewLeft.setVisibility(View.INVISIBLE);
        activity.previewRight.setVisibility(View.INVISIBLE);
        FunctionCutoutActivity.LOG.debug("onControllerUp");
    }

}
