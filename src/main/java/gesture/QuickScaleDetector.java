/*
 * A ScaleGestureDetector that tames one-finger quick-scale zooming. onTouchEvent keeps the Y of
 * the last two events, and getScaleFactor uses them to accept only scale changes that match the
 * drag direction, each limited to a fixed range per event.
 */
package gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

public final class QuickScaleDetector extends ScaleGestureDetector {

    public float previousY;
    public float currentY;

    public QuickScaleDetector(final Context context, final OnScaleGestureListener listener) {
        super(context, listener);
    }

    @Override
    public final float getScaleFactor() {
        final float scaleFactor = super.getScaleFactor();
        final boolean quickScaleEnabled = this.isQuickScaleEnabled();

        if (quickScaleEnabled) {
            final float currentSpan = this.getCurrentSpan();

            final float currentSpanY = this.getCurrentSpanY();

            // The factor is adjusted only when the total span equals the vertical span; otherwise
            // the parent's factor is returned as is.
            if (currentSpan == currentSpanY) {
                // Only scale along the finger's vertical direction, clamped per event
                if (this.currentY > this.previousY && scaleFactor > 1.0F
                        || this.currentY < this.previousY && scaleFactor < 1.0F) {
                    // Example: dragging down (Y 300 after 290) with a factor of 1.4 gives 1.25;
                    // dragging up with 0.5 gives 0.8; dragging down with 0.9, or not moving in Y,
                    // gives 1.0.
                    final float min = Math.min(scaleFactor, 1.25F);

                    final float min2 = 0.8F;
                    return Math.max(min2, min);
                }

                return 1.0F;
            }

        }
        return scaleFactor;
    }

    @Override
    public final boolean onTouchEvent(@NonNull final MotionEvent event) {
        // super runs first, so a getScaleFactor call made by the listener during it compares the Y
        // values of the two previous events.
        final boolean touchEvent = super.onTouchEvent(event);
        this.previousY = this.currentY;
        this.currentY = event.getY();
        // On ACTION_DOWN both fields take the touch-down Y, so a Y left over from an earlier
        // gesture cannot decide the first direction.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.previousY = event.getY();
        }
        return touchEvent;
    }
}
