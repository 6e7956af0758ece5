/*
 * Passes each animation frame's value to the owning helper's applyAnimatedValue; the animator must
 * produce Float values, or the cast fails.
 */
package db;

import android.animation.ValueAnimator;

public final class FloatAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ToolbarOverflowHelper owner;

    public FloatAnimatorUpdateListener(ToolbarOverflowHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ToolbarOverflowHelper helper = owner;
        helper.getClass();
        helper.applyAnimatedValue((Float) valueAnimator.getAnimatedValue());
    }
}
