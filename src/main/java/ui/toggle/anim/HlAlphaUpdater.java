/*
 * Copies the highlight animator's current 0–255 value onto the ripple's highlight alpha; the
 * Integer cast matches ValueAnimator.ofInt.
 */
package ui.toggle.anim;

import android.animation.ValueAnimator;

public final class HlAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final GuideView toggle;

    public HlAlphaUpdater(GuideView guideView) {
        this.toggle = guideView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.toggle.ripple.setHlAlpha((Integer) valueAnimator.getAnimatedValue());
    }
}
