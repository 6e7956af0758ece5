package ads;

import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Holds the path and paint for a highlight on targetView, with flags for coalescing redraw
 * requests.
 */
public final class PathHighlighter {

    public Paint paint;

    public Path path;

    public int strokeState;

    public boolean dirty;

    public View targetView;

    /** Where the sweep is now: the left end of the stroke, in pixels. */
    public int offset = 0;

    /**
     * Set while restartRunnable is queued (the pause between sweeps), so nothing is drawn then.
     */
    public boolean waiting = false;

    /** True until the first frame, which only schedules the first sweep. */
    public boolean pendingStart = true;

    // Clears the pending flag and redraws the target view
    public final Runnable restartRunnable = new Runnable() {
        @Override
        public final void run() {
            // Cleared before invalidating so that a request made during the redraw can schedule
            // another pass.
            waiting = false;
            View view = targetView;
            if (view != null) {
                // postInvalidate is used so the task may run off the UI thread.
                view.postInvalidate();
            }
        }
    };
}
