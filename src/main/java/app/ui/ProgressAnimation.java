/*
 * Runs one frame of a spinning progress ring, writing trim and rotation values into the ring state
 * and calling applyStep after every write. In restarting mode it sets the end trim and rotation
 * through a helper call that takes the interpolated time. Otherwise it moves both trims along two
 * curves, advances the rotation, redraws the drawable, and stops it once its view has no parent.
 * ProgressAnimationListener rolls end values into start values between repeats.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ProgressAnimation extends Animation {
    public final ProgressDrawable drawable;
    public final ProgressDrawable.RingState ringState;

    public ProgressAnimation(ProgressDrawable drawable, ProgressDrawable.RingState ringState) {
        this.drawable = drawable;
        this.ringState = ringState;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        ProgressDrawable drawable = this.drawable;
        boolean restarting = drawable.restarting;
        ProgressDrawable.RingState state = this.ringState;
        if (restarting) {
            // Example: rotationStart 0.5 gives floor(0.625) + 1 = 1.0.
            float nextRotation = (float) (Math.floor(state.rotationStart / 0.8F) + 1.0);
            float startTrim = state.startTrim;
            state.endTrim = androidx.activity.result.c_2.d(state.startTrimStart, startTrim, interpolatedTime, startTrim);
            state.applyStep();
            float rotationStart = state.rotationStart;
            state.rotation = androidx.activity.result.c_2.d(nextRotation, rotationStart, interpolatedTime, rotationStart);
            state.applyStep();
        } else {
            // Divides arc length by the ring circumference (2π times the radius), then converts
            // that ratio with toRadians; the result shortens the start-trim travel below.
            float arcRadians = (float) Math.toRadians(state.arcLength / (state.ringRadius * 6.283185307179586D));
            float startTrimStart = state.startTrimStart;
            float startTrim = state.startTrim;
            float rotationStart = state.rotationStart;
            float trimStart = startTrimStart + (0.8F - arcRadians) * ProgressDrawable.END_CURVE.getInterpolation(interpolatedTime);
            float trimEnd = startTrim + ProgressDrawable.START_CURVE.getInterpolation(interpolatedTime) * 0.8F;
            // A gap of 1.0 or more between the two trims is cut back to 0.5 past the end trim.
            if (Math.abs(trimStart - trimEnd) >= 1.0F) {
                trimStart = trimEnd + 0.5F;
            }
            state.endTrimStart = trimStart;
            state.applyStep();
            state.endTrim = trimEnd;
            state.applyStep();
            state.rotation = rotationStart + (0.25F * interpolatedTime);
            state.applyStep();
            // groupRotation steps from 0 to 4 across repeats, and each repeat adds 144 degrees:
            // groupRotation 2 at half time gives 288 + 72 = 360, and 4 at time 1 reaches 720.
            drawable.rotation =
                    drawable.groupRotation / 5.0F * 720.0F + interpolatedTime * 144.0F;
            drawable.invalidateSelf();
            // A null parent means the view has left the hierarchy, so the drawable is stopped.
            if (drawable.view.getParent() == null) {
                drawable.stop();
            }
        }
    }
}
