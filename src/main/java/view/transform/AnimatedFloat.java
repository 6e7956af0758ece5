package view.transform;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

/** Animates a single float value for a certain duration using an interpolator. */
public final class AnimatedFloat {

    public final AccelerateDecelerateInterpolator interpolator =
            new AccelerateDecelerateInterpolator();

    public long startTime;
    public long durationMs = 250L;

    public float currentValue;

    public float startValue;

    public float endValue;

    public boolean finished = true;

    /**
     * Recalculates the current value based on the internal timer. If the timer is finished, this method has no effect.
     */
    public final void update() {
        if (finished) return;

        final long currentTime = SystemClock.elapsedRealtime();
        final long totalTime = currentTime - startTime;
        // Once durationMs has elapsed the value snaps to endValue and finished is set, so later
        // calls return early. startTime must come from SystemClock.elapsedRealtime().
        if (totalTime >= durationMs) {
            finished = true;
            currentValue = endValue;
            return;
        }

        // Here progress is in [0, 1) because totalTime < durationMs; for example, 125 ms of 250
        // gives 0.5.
        final float progress = (float) totalTime / durationMs;
        final float interpolation = interpolator.getInterpolation(progress);
        currentValue = androidx.activity.result.c_2.d(endValue, startValue, interpolation, startValue);
    }
}
