/*
 * Scales MakerLayoutActivity's container view from 1 down or up toward the stored scales as the
 * animation runs.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.ValueAnimator;

public final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final MakerLayoutActivity activity;
    public final float startScaleX;
    public final float startScaleY;

    public ScaleAnimationListener(MakerLayoutActivity activity, float startScaleX, float startScaleY) {
        this.activity = activity;
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float dif = animation.getAnimatedFraction();
        // The scale is linear in the animated fraction, going from 1 at fraction 0 to startScaleX
        // at fraction 1. For example, startScaleX 0.8 at fraction 0.5 gives 1 - 0.2 × 0.5 = 0.9.
        activity.containerView.setScaleX(1 - (1 - startScaleX) * dif);
        activity.containerView.setScaleY(1 - (1 - startScaleY) * dif);
    }
}
