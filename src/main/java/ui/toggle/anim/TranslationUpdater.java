/*
 * Moves the thumb icon from its rest position toward (-60, -40) times scale as the animator
 * advances; for example, with scale 1.5 it ends at (-90, -60). The offsets are computed once in
 * the constructor, so a later change to scale does not affect an animation already running.
 */
package ui.toggle.anim;

import android.animation.ValueAnimator;

public final class TranslationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final GuideView toggle;
    public final float offsetX;
    public final float offsetY;

    public TranslationUpdater(GuideView guideView) {
        this.toggle = guideView;
        this.offsetX = -60.0f * guideView.scale;
        this.offsetY = -40.0f * guideView.scale;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        this.toggle.thumbIcon.setTranslationX(this.offsetX * fraction);
        this.toggle.thumbIcon.setTranslationY(this.offsetY * fraction);
    }
}
