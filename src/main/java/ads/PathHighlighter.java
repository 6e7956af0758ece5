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

    public int lastState = 0;

    /**
     * Set while invalidateTask is queued, so repeated requests post the task only once.
     */
    public boolean invalidatePending = false;

    public boolean enabled = true;

    // Clears the pending flag and redraws the target view
    public final Runnable invalidateTask = new Runnable() {
        @Override
        public final void run() {
            // Cleared before invalidating so that a request made during the redraw can schedule
            // another pass.
            invalidatePending = false;
            View view = targetView;
            if (view != null) {
                // postInvalidate is used so the task may run off the UI thread.
                view.postInvalidate();
            }
        }
    };
}
