/*
 * Starts a timed scroll between two float positions: startScroll stamps the start time, stores the
 * interpolator, endpoints, velocity and distance, and derives a duration that grows with the ratio
 * between the two endpoints.
 */
package app.animation;

import android.view.animation.AnimationUtils;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

public final class ScrollAnimator {
    public int distance;
    public int duration;
    public boolean finished;
    public Interpolator interpolator;
    public float start;
    public float end;
    public int initialVelocity;
    public long startTime;


    public final void startScroll(float scale, float endX, int inV, int distance, BaseInterpolator interpolator) {
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.interpolator = interpolator;
        this.start = scale;
        this.end = endX;
        this.initialVelocity = inV;
        this.distance = distance;
        int duration = 500;
        /// Add 500ms
        float sqrt = scale > endX ? scale / endX : endX / scale;
        if (sqrt > 4.0f) {
            sqrt = 4.0f;
        }
        duration += Math.sqrt(sqrt * 7200);
        this.duration = duration;
        this.finished = false;
    }

}
