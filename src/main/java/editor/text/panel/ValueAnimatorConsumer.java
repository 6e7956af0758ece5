/*
 * Builds and starts a 200 ms decelerating animation that takes the height from the panel's
 * keyBorderHeight to targetValue. It is given the view's layout params, and a HeightUpdateListener
 * writes each frame's value into them.
 */
package editor.text.panel;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.function.Consumer;

public final class ValueAnimatorConsumer implements Consumer {

    public final EditorPanel host;
    public final int targetValue;
    public final View targetView;

    public ValueAnimatorConsumer(EditorPanel host, int targetValue, View targetView) {
        this.host = host;
        this.targetValue = targetValue;
        this.targetView = targetView;
    }

    @Override
    public final void accept(Object o) {
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) o;

        EditorPanel textToolView;
        EditorPanel panel = host;
        textToolView = panel;
        // The start value is keyBorderHeight, not the view's current height, so the animation may
        // jump at its first frame.
        ValueAnimator animator = ValueAnimator.ofInt(textToolView.keyBorderHeight, targetValue).setDuration(200L);
        animator.setInterpolator(new DecelerateInterpolator());

        // The listener is given the animator so that it can read the current value on each frame.
        animator.addUpdateListener(new HeightUpdateListener(params, animator, targetView));

        animator.start();
    }
}
