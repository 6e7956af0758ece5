/*
 * On each animation frame, asks the owning EditToolBarActivity to compute a translation from the
 * animator, the start value, the direction flag and the range, then moves the activity's toolbar
 * container by that amount. All inputs except the animator's progress are fixed at construction.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.ValueAnimator;

public final class EditToolBarAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EditToolBarActivity activity;
    public final int startValue;
    public final boolean reverse;
    public final int range;

    public EditToolBarAnimationUpdateListener(EditToolBarActivity activity, int startValue, boolean reverse, int range) {
        this.activity = activity;
        this.startValue = startValue;
        this.reverse = reverse;
        this.range = range;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float start = (float) this.startValue;

        float value;
        value = this.activity.computeAnimatedTranslation(animation, start, this.reverse, this.range);
        // The value is negated, so a positive computed value shifts the container upward.
        this.activity.toolBarContainer.setTranslationY(-value);
    }
}
