/*
 * Moves a maker edit screen's toolbar container upward as an animation runs. The offset grows from
 * 0 to the full distance with the animation fraction.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.animation.ValueAnimator;

public final class ToolbarAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MakerEditActivity activity;
    public final int distance;

    public ToolbarAnimationUpdater(final MakerEditActivity activity, final int distance) {
        this.activity = activity;
        this.distance = distance;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final EditToolBarActivity host = this.activity;
        // The offset is the negated distance times the fraction. With distance 200, a fraction of
        // 0.5 gives -100 and a fraction of 1 gives -200.
        host.toolBarContainer.setTranslationY(-((float)this.distance * valueAnimator.getAnimatedFraction()));
    }
}
