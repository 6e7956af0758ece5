/*
 * Moves MakerLayoutActivity's container view upward by offset pixels in step with the animation's
 * fraction.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.ValueAnimator;

public final class TranslationAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final MakerLayoutActivity activity;
    public final int offset;

    public TranslationAnimationListener(MakerLayoutActivity activity, int offset) {
        this.activity = activity;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For example, an offset of 200 at fraction 0.25 gives a translationY of -50, and a
        // negative offset moves the view down instead.
        activity.containerView.setTranslationY(-(offset
                * animation.getAnimatedFraction()));
    }
}
