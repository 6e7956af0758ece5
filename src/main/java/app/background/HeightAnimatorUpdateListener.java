/*
 * Animates the height of the fragment's title container on each animator frame by scaling the
 * fragment's button size by the animated fraction. Once the fraction reaches 1, it marks the
 * expand state closed.
 */
package app.background;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.log2.Logger;

public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EditCanvasFragment fragment;
    public final RelativeLayout.LayoutParams layoutParams;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Logger logger = EditCanvasFragment.LOG;
        EditCanvasFragment fragment = this.fragment;
        fragment.getClass();
        float value = animator.getAnimatedFraction();
        RelativeLayout.LayoutParams layoutParams = this.layoutParams;
        // The cast truncates: with a 120 px button size and a fraction of 0.5 the height is 60,
        // and at 0.33 it is 39.
        layoutParams.height = (int) (fragment.buttonSizePx * value);
        ViewGroup expandContainer = fragment.titleContainer;
        expandContainer.setLayoutParams(layoutParams);
        if (value == 1f) {
            fragment.expandState = EditCanvasFragment.ExpandState.CLOSED;
        }

    }

    public HeightAnimatorUpdateListener(EditCanvasFragment fragment, RelativeLayout.LayoutParams layoutParams) {
        this.fragment = fragment;
        this.layoutParams = layoutParams;
    }
}
