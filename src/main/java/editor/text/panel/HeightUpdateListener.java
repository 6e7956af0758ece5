/*
 * On each animation frame, copies the animator's current integer value into the layout params'
 * height and sets them back on the view, so the view resizes step by step.
 */
package editor.text.panel;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.LayoutParams params;
    public final ValueAnimator animator;
    public final View view;

    public HeightUpdateListener(ViewGroup.LayoutParams params, ValueAnimator animator, View view) {
        this.params = params;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Reads from the stored animator rather than the argument; both are the same animator when
        // it is added as its own listener.
        int value = (Integer) this.animator.getAnimatedValue();
        ViewGroup.LayoutParams params = this.params;
        params.height = value;
        View view = this.view;
        // The params have to be set again for the view to lay out with the new height; changing
        // the field alone doesn't do that.
        view.setLayoutParams(params);
    }
}
