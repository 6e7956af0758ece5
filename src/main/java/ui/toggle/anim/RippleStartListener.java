/*
 * Turns on the ripple highlight as soon as the highlight animation starts; HighlightEndListener in
 * ToggleSequenceEndListener turns it off later.
 */
package ui.toggle.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RippleStartListener extends AnimatorListenerAdapter {
    public final GuideView toggle;

    public RippleStartListener(GuideView guideView) {
        this.toggle = guideView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.toggle.ripple.showHighlight = true;
    }
}
