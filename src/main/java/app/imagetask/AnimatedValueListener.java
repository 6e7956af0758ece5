/*
 * Feeds ValueAnimator updates into one of two views, selected by mode. Mode 0 moves the centre
 * divider of an enhancement fragment's compare view to the animated value. Any other mode fades a
 * text poster item by turning the value into paint alpha and asking for a redraw. Either mode
 * casts the animated value to float.
 */
package app.imagetask;

import android.animation.ValueAnimator;

import app.log2.Logger;

import com.welvelix.photoeditor.ai.enhance.view.ImageComparedView;
import com.welvelix.photoeditor.poster.TextPosterItem;

public final class AnimatedValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final Object target;

    public AnimatedValueListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        switch (mode) {
            case 0:
                final EnhanceEditFragment fragment = (EnhanceEditFragment) target;
                final Logger logger = EnhanceEditFragment.logger;
                fragment.getClass();
                final float value = (float) anim.getAnimatedValue();
                final ImageComparedView comparedView = fragment.comparedView;

                // Skips the update while the fragment holds no compare view.
                if (comparedView != null) {
                    comparedView.setCenterLinePosition(value);
                }
                break;
            default:
                final TextPosterItem posterItem = (TextPosterItem) target;
                final int index = TextPosterItem.DEFAULT_INDEX2;
                posterItem.getClass();

                // Scales a fraction to the 0–255 alpha range, truncating; for example, 0.5 gives
                // 127.
                final int alpha = (int) (255 * (float) anim.getAnimatedValue());
                // The dashed border is drawn with the item's textPaint.
                posterItem.textPaint.setAlpha(alpha);
                // postInvalidate only schedules the redraw, and it can be called off the UI
                // thread.
                posterItem.postInvalidate();
        }
    }
}
