/*
 * Sets the thumb icon's alpha to the animator's current value, fading it from 0 to 1; the Float
 * cast relies on the animator being built with ofFloat.
 */
package ui.toggle.anim;

import android.animation.ValueAnimator;

public final class IconAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final GuideView toggle;

    public IconAlphaUpdater(GuideView guideView) {
        this.toggle = guideView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.toggle.thumbIcon.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
