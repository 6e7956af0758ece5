/*
 * Draws an animated spinner: draw builds one capsule-shaped spoke path for the current bounds and
 * stamps it twelve times around the centre, each copy rotated 30 degrees further and more opaque.
 * A ValueAnimator drives onAnimationUpdate, which snaps its integer value down to a 30-degree step
 * in frame and invalidates, so the wheel jumps one spoke at a time. start registers this class as
 * update listener, and stop strips every listener before cancelling.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

/**
 * Spinner made of 12 spokes with stepped alpha, rotated in 30 degree steps.
 */
public final class SpinnerDrawable extends PaintBaseDrawable
        implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public int frame; // rotation in degrees, snapped to 30 degree steps

    public int lastWidth;
    public int lastHeight;
    /**
     * draw, start, stop and isRunning dereference spokePath and animator without null checks, so
     * both must be assigned before use.
     */
    public Path spokePath;
    public ValueAnimator animator;

    @Override
    public final void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Spoke size scales with width: width 220 gives radius 10, and the spoke then spans x 160
        // to 220 on the horizontal centre line; the 1F floor keeps tiny bounds drawable.
        float radius = Math.max(1F, width / 22F);
        final Paint paint = mPaint;

        // rebuild the spoke shape only when the size changed
        if (this.lastWidth != width || this.lastHeight != height) {
            Path path = this.spokePath;
            path.reset();

            float cx = width - radius;
            float cy = height / 2F;
            path.addCircle(cx, cy, radius, Path.Direction.CW);

            float ox = width - 5 * radius;
            float oy = cy;
            path.addRect(ox, oy - radius, cx, oy + radius, Path.Direction.CW);
            path.addCircle(ox, oy, radius, Path.Direction.CW);
            this.lastWidth = width;
            this.lastHeight = height;
        }


        canvas.save();
        canvas.rotate(this.frame, width / 2F, height / 2F);

        final float pivotX = width / 2F;
        final float pivotY = height / 2F;
        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 for the first spoke and rises by 17 per spoke, which gives the
            // fading tail.
            paint.setAlpha((i + 5) * 17);
            // Rotations accumulate on the saved canvas, so spoke i sits at frame + 30*(i+1)
            // degrees; restore undoes them all.
            canvas.rotate(30F, pivotX, pivotY);

            canvas.drawPath(this.spokePath, paint);
        }
        canvas.restore();
    }

    @Override
    public final boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        // Integer division truncates to the step below, e.g. 359 becomes 330 and 29 becomes 0; the
        // Integer cast needs an int-valued animator.
        this.frame = (value / 30) * 30;
        invalidateSelf();
    }

    @Override
    public final void start() {
        ValueAnimator animator = this.animator;
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public final void stop() {
        ValueAnimator animator = this.animator;

        if (animator.isRunning()) {
            // All listeners, including any added elsewhere, are removed before cancel, so no
            // cancel or end callbacks fire.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
