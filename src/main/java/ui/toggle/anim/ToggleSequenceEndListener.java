/*
 * Runs the second phase of the guide when the first-phase AnimatorSet ends. It first resets the
 * toggle and the overlay. It then plays four animators in order: overlay fade-in for 400 ms, thumb
 * move for 1100 ms, toggle fill for 500 ms, and overlay fade-out for 500 ms after a 150 ms delay,
 * 2650 ms in all. The inner classes are the listeners of those animators and reach the shared
 * GuideView through the outer toggle field. When the set ends, RestartListener posts a new
 * GuideViewLayoutRunnable to begin the next cycle.
 */
package ui.toggle.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public final class ToggleSequenceEndListener extends AnimatorListenerAdapter {
    public final GuideView toggle;

    public ToggleSequenceEndListener(GuideView guideView) {
        this.toggle = guideView;
    }

    class OverlayFadeUpdater implements ValueAnimator.AnimatorUpdateListener {
        OverlayFadeUpdater() {
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            // The value runs from 0 to 1 with acceleration; the overlay and ripple grow while the
            // background fades, so at 0.25 the background alpha is 0.75.
            float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            ToggleSequenceEndListener.this.toggle.overlay.setAlpha(fraction);
            ToggleSequenceEndListener.this.toggle.ripple.setFraction(fraction);
            ToggleSequenceEndListener.this.toggle.background.setAlpha(1.0f - fraction);
        }
    }

    class HighlightEndListener extends AnimatorListenerAdapter {
        HighlightEndListener() {
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            ToggleSequenceEndListener.this.toggle.ripple.showHighlight = false;
        }
    }

    class ThumbMoveUpdater implements ValueAnimator.AnimatorUpdateListener {
        final float offsetXTo;
        final float offsetYTo;
        final float startX;
        final float startY;

        ThumbMoveUpdater(float offsetXTo, float offsetYTo) {
            this.offsetXTo = offsetXTo;
            this.offsetYTo = offsetYTo;
            // The start point matches where TranslationUpdater leaves the thumb at the end of the
            // first phase, so the move continues without a jump.
            this.startX = -60.0f * ToggleSequenceEndListener.this.toggle.scale;
            this.startY = -40.0f * ToggleSequenceEndListener.this.toggle.scale;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            float fraction = valueAnimator.getAnimatedFraction();
            // Position is start plus offset times fraction. With scale 2 the thumb goes from
            // (-120, -80) to (32, -320), since -120 + 152 = 32 and -80 - 240 = -320.
            ToggleSequenceEndListener.this.toggle.thumbIcon.setTranslationX((this.offsetXTo * fraction) + this.startX);
            ToggleSequenceEndListener.this.toggle.thumbIcon.setTranslationY((this.offsetYTo * fraction) + this.startY);
        }
    }

    class ProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
        ProgressUpdater() {
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            float fraction = valueAnimator.getAnimatedFraction();
            // The toggle fills as the thumb fades, both driven by the same fraction, so at 0.5 the
            // progress is half and the thumb alpha is 0.5.
            ToggleSequenceEndListener.this.toggle.toggleView.setProgress(fraction);
            ToggleSequenceEndListener.this.toggle.thumbIcon.setAlpha(1.0f - fraction);
        }
    }

    class ProgressListener extends AnimatorListenerAdapter {
        ProgressListener() {
        }

        @Override
        public final void onAnimationStart(Animator animator) {
            // Marks the toggle checked with zero progress at the start, so the fill animates up
            // from nothing.
            ToggleSequenceEndListener.this.toggle.toggleView.checked = true;
            ToggleSequenceEndListener.this.toggle.toggleView.progress = 0.0f;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            ToggleSequenceEndListener.this.toggle.toggleView.dragging = true;
            // Puts the thumb back at its rest position, ready for the next first phase.
            ToggleSequenceEndListener.this.toggle.thumbIcon.setTranslationX(0.0f);
            ToggleSequenceEndListener.this.toggle.thumbIcon.setTranslationY(0.0f);
            ToggleSequenceEndListener.this.toggle.overlay.setVisibility(View.VISIBLE);
        }
    }

    class RestartListener extends AnimatorListenerAdapter {
        RestartListener() {
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            GuideView toggle = ToggleSequenceEndListener.this.toggle;
            // post runs the new cycle on a later pass of the message loop, after this end callback
            // has returned. GuideViewLayoutRunnable checks running, so the loop stops once that is
            // false.
            toggle.post(new GuideViewLayoutRunnable(toggle));
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.toggle.overlay.setVisibility(View.VISIBLE);
        this.toggle.overlay.bringToFront();
        this.toggle.overlay.setTranslationY(0.0f);
        // Returns the toggle to an unchecked, idle state with fixed knob and track colors and
        // redraws it, undoing what ProgressListener set in the previous cycle.
        this.toggle.toggleView.checked = false;
        this.toggle.toggleView.dragging = false;
        this.toggle.toggleView.progress = 0.0f;
        this.toggle.toggleView.knobPaint.setColor(-5197648);
        this.toggle.toggleView.trackPaint.setColor(-7960954);
        this.toggle.toggleView.postInvalidate();
        this.toggle.ripple.showCircle = true;
        ValueAnimator fade = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        fade.setDuration(400);
        fade.setInterpolator(new AccelerateInterpolator());
        fade.addUpdateListener(new OverlayFadeUpdater());
        fade.addListener(new HighlightEndListener());
        float offsetXTo = 76.0f * this.toggle.scale;
        float offsetYTo = -120.0f * this.toggle.scale;
        ValueAnimator translate = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        translate.setDuration(1100);
        translate.setInterpolator(new DecelerateInterpolator(2.0f));
        translate.addUpdateListener(new ThumbMoveUpdater(offsetXTo, offsetYTo));
        ValueAnimator iconHide = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        iconHide.setDuration(500);
        iconHide.setInterpolator(new AccelerateInterpolator());
        iconHide.addUpdateListener(new ProgressUpdater());
        iconHide.addListener(new ProgressListener());
        ObjectAnimator overlayFade = ObjectAnimator.ofFloat(this.toggle.overlay, View.ALPHA, new float[]{1.0f, 0.0f});
        overlayFade.setDuration(500);
        overlayFade.setStartDelay(150);
        // This set is not stored in currentAnimator, so GuideViewLayoutRunnable can cancel only
        // the first phase.
        AnimatorSet end = new AnimatorSet();
        end.playSequentially(new Animator[]{fade, translate, iconHide, overlayFade});
        end.addListener(new RestartListener());
        end.start();
    }
}
