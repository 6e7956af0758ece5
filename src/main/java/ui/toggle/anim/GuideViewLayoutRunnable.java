/*
 * Starts the first phase of one guide cycle while the view is running: a 250 ms highlight fade-in,
 * a 400 ms thumb fade-in and a 1000 ms thumb move, played one after another for 1650 ms. When that
 * sequence ends, ToggleSequenceEndListener runs the second phase, which posts this runnable again.
 * The guide therefore loops until running is false.
 */
package ui.toggle.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

public final class GuideViewLayoutRunnable implements Runnable {
    public final GuideView toggle;

    public GuideViewLayoutRunnable(GuideView toggle) {
        this.toggle = toggle;
    }

    @Override
    public final void run() {
        if (this.toggle.running) {
            ValueAnimator hlAlphaAnim;
            // The previous first-phase set loses its listeners before cancel, because cancel fires
            // onAnimationEnd and would otherwise start a second phase.
            if (this.toggle.currentAnimator != null) {
                this.toggle.currentAnimator.removeAllListeners();
                this.toggle.currentAnimator.cancel();
                this.toggle.currentAnimator = null;
            }
            // Resets the visible state so that each cycle begins with the background shown and the
            // thumb hidden.
            this.toggle.background.setAlpha(1.0f);
            this.toggle.thumbIcon.setAlpha(0.0f);
            ValueAnimator iconAlpha = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            iconAlpha.setDuration(400);
            iconAlpha.addUpdateListener(new IconAlphaUpdater(this.toggle));
            ValueAnimator translation = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            translation.setDuration(1000);
            translation.setInterpolator(new DecelerateInterpolator(2.0f));
            translation.addUpdateListener(new TranslationUpdater(this.toggle));
            hlAlphaAnim = ValueAnimator.ofInt(new int[]{0, 255});
            hlAlphaAnim.setDuration(250);
            hlAlphaAnim.addUpdateListener(new HlAlphaUpdater(this.toggle));
            hlAlphaAnim.addListener(new RippleStartListener(this.toggle));
            this.toggle.currentAnimator = new AnimatorSet();
            this.toggle.currentAnimator.playSequentially(new Animator[]{hlAlphaAnim, iconAlpha, translation});
            this.toggle.currentAnimator.addListener(new ToggleSequenceEndListener(this.toggle));
            this.toggle.currentAnimator.start();
        }
    }
}
