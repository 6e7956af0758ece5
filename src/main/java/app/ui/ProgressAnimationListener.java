/*
 * Animation listener for the progress ring that carries state from one cycle to the next: on each
 * repeat the finished end trim and rotation become the new start values and the color advances.
 * Then either a pending restart is finished or the group rotation steps on.
 */
package app.ui;

import android.view.animation.Animation;

public final class ProgressAnimationListener implements Animation.AnimationListener {
    public final ProgressDrawable drawable;
    public final ProgressDrawable.RingState ringState;

    public ProgressAnimationListener(ProgressDrawable drawable, ProgressDrawable.RingState ringState) {
        this.drawable = drawable;
        this.ringState = ringState;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Each run starts from group rotation 0, so the drawable's rotation formula begins at 0
        // degrees.
        drawable.groupRotation = 0.0F;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        ProgressDrawable.RingState state = ringState;
        state.startTrim = state.endTrim;
        float endTrimStart = state.startTrimStart = state.endTrimStart;
        state.rotationStart = state.rotation;
        // Cycles through the colors, wrapping to index 0 after the last one.
        state.colorIndex = (state.colorIndex + 1) % state.colors.length;
        state.endTrim = endTrimStart;
        state.applyStep();
        ProgressDrawable drawable = this.drawable;
        if (drawable.restarting) {
            drawable.restarting = false;
            // After a restart cycle the normal 1333 ms duration applies again.
            animation.setDuration(1333L);
            if (state.resetPending) {
                state.resetPending = false;
                state.applyStep();
            }
        } else {
            // Steps from 0 to 4 and wraps: for example 4 becomes (1 + 4) % 5 = 0.
            drawable.groupRotation = (1.0f + drawable.groupRotation) % 5.0f;
        }
    }
}
