/*
 * Moves the preview container's scale from 1 to the start scales as the animation runs.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.ValueAnimator;

import app.log2.Logger;

public final class MakerEditScaleAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final MakerEditActivity activity;
    public final float startScaleX;
    public final float startScaleY;

    public MakerEditScaleAnimator(MakerEditActivity makerEditActivity, float startScaleX, float startScaleY) {
        this.activity = makerEditActivity;
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Logger logger = MakerEditActivity.LOG;
        EditToolBarActivity host = this.activity;
        host.getClass();
        float fraction = valueAnimator.getAnimatedFraction();
        // The scale is 1 minus (1 minus start) times the interpolated fraction; for example, start
        // 0.8 at fraction 0.5 gives 0.9, and fraction 1 gives 0.8.
        host.previewContainer.setScaleX(1.0f - ((1.0f - this.startScaleX) * fraction));
        host.previewContainer.setScaleY(1.0f - (fraction * (1.0f - this.startScaleY)));
    }
}
