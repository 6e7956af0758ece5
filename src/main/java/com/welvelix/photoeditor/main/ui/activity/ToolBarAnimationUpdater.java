/*
 * On each animation frame, asks the toolbar activity for the translation at the animator's current
 * point, using the start value and direction given at construction. The toolbar container is then
 * moved by the negated result, so a positive value lifts the bar.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.ValueAnimator;

public final class ToolBarAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int direction;
    public final EditToolBarActivity activity;
    public final float startValue;

    public ToolBarAnimationUpdater(EditToolBarActivity activity, float startValue, int direction) {
        this.activity = activity;
        this.startValue = startValue;
        this.direction = direction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        EditToolBarActivity activity = this.activity;
        float translation = activity.computeAnimatedTranslation(animator, this.startValue, true, this.direction);
        activity.toolBarContainer.setTranslationY(-translation);
    }
}
