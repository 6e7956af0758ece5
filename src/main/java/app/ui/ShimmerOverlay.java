/*
 * Each draw call paints one frame of the stripe and posts an invalidate for the next, so the sweep
 * moves one step per redraw of the host view. init must run before draw, which relies on the view,
 * paint and path it sets up. The running flag marks the two-second pause; restartTask clears it on
 * the view's queue and forces a redraw to begin the next sweep.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.util.DensityUtils;

/** Sweeps a diagonal light stripe across a view, pausing between sweeps. */
public final class ShimmerOverlay {
    public View view;
    /**
     * Left x of the stripe's lower end in pixels; runs from -height up to width + height + 50.
     */
    public int offset = 0;
    public Paint paint;
    public boolean running = false;
    /**
     * Pixels moved per frame: 8 dp converted for the screen density.
     */
    public int stripeStep;
    public Path path;
    /**
     * The first draw only starts a pause, so no stripe shows until two seconds after the view
     * first draws.
     */
    public boolean first = true;
    public boolean enabled = true;
    public final Runnable restartTask = new Runnable() {
        @Override
        public final void run() {
            running = false;
            View view = ShimmerOverlay.this.view;
            if (view != null) {
                view.postInvalidate();
            }
        }
    };

    public final void init(Context context, View view) {
        this.view = view;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(100);
        path = new Path();
        stripeStep = DensityUtils.dpToPxForContext(context, 8.0F);
    }

    public final void draw(Canvas canvas) {
        // A disabled view, a switched-off overlay or a running pause all draw nothing and post no
        // new frame.
        if (!view.isEnabled()) {
            return;
        } else if (!enabled) {
            return;
        } else if (running) {
            return;
        } else {
            int width = view.getWidth();
            int height = view.getHeight();
            if (first) {
                first = false;
                offset = -height;
                running = true;
                view.postDelayed(restartTask, 2000);
            } else {
                path.reset();
                // A 45-degree line from below the bottom-left to above the top-right, overshooting
                // by 50 px at each end; with the 100 px stroke it reads as a wide band.
                path.moveTo(offset - 50, height + 50);
                path.lineTo(offset + height + 50, -50);
                path.close();
                final double transitionCenter = 0.3D;
                // Offset where alpha peaks. Example: width 300 and height 100 give (200 + 300) *
                // 0.3 - 100 = 50.
                double startX = (height * 2 + width) * transitionCenter - height;
                double alpha;
                if (offset < startX) {
                    final double startAlpha = 0.1D;
                    final double alphaRange = 0.3D - 0.1D;
                    // Rises from 0.1 at offset -height to 0.3 at startX; in the example, offset
                    // -100 gives alpha 25 of 255 and offset 50 gives 76.
                    double progress = (offset + height) / (startX + height);
                    alpha = startAlpha + alphaRange * progress;
                } else {
                    final double endAlpha = 0.3D;
                    final double alphaRange = 0.3D - 0.1D;
                    // Falls from 0.3 back toward 0.1; in the example, offset 400 gives (400 - 50)
                    // / 350 = 1, so alpha is 0.1.
                    double endProgress = (offset - startX) / (width - startX + height);
                    alpha = endAlpha - alphaRange * endProgress;
                }
                paint.setAlpha((int) (alpha * 255));
                canvas.drawPath(path, paint);
                offset += stripeStep;
                // Once the stripe has left the right edge (offset 450 in the example), the sweep
                // resets and pauses; otherwise the next frame is requested at once.
                if (offset >= width + height + 50) {
                    offset = -height;
                    running = true;
                    view.postDelayed(restartTask, 2000);
                } else {
                    view.postInvalidate();
                }
            }
        }
    }
}
