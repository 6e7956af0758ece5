/*
 * A web view that records the last vertical touch position and can freeze scrolling by gesture:
 * while its scrollable flag is false, move events are swallowed in onTouchEvent before they reach
 * the web view. Down, up and cancel events and the whole intercept path still go on to the parent
 * class. The flag is set through setScrollable and starts false, the Java default for a boolean
 * field.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import com.welvelix.common.ui.view.ThWebView;

import androidx.core.view.NestedScrollingChild;

public final class NestedScrollWebView extends ThWebView implements NestedScrollingChild {
    /**
     * Y of the latest down or move event, cut to a whole pixel.
     */
    public int lastTouchY;
    /**
     * Gates move events in onTouchEvent; false by default, so a new view ignores drags until it is
     * set true.
     */
    public boolean scrollable;

    protected NestedScrollWebView() {
        super(null);
    }

    // The nested scrolling methods always fail with a NullPointerException.
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        throw null;
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        throw null;
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        throw null;
    }

    @Override
    public final void stopNestedScroll() {
        throw null;
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        throw null;
    }

    @Override
    public final boolean dispatchNestedScroll(
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int[] offsetInWindow
    ) {
        throw null;
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        throw null;
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        throw null;
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        throw null;
    }

    /**
     * Only the boolean argument is stored; it takes effect from the next move event.
     */
    public final void setScrollable(int unused, boolean scrollable) {
        this.scrollable = scrollable;
        getScrollY();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Down, up, cancel, move and other actions all reach super.
        int action = event.getActionMasked();
        // A down event starts a new gesture, so its Y becomes the reference for the moves that
        // follow.
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchY = (int) event.getY();
            return super.onInterceptTouchEvent(event);
        }
        if (action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_CANCEL) {
            if (action == MotionEvent.ACTION_MOVE) {
                int currentY = (int) event.getY();
                if (Math.abs(currentY - lastTouchY) > 0) {
                    lastTouchY = currentY;
                }
            }
            return super.onInterceptTouchEvent(event);
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Down is always passed on, even when scrolling is off, so taps and the start of a gesture
        // still reach the web view.
        if (action == MotionEvent.ACTION_DOWN) {
            lastTouchY = (int) event.getY();
            return super.onTouchEvent(event);
        }
        if (action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_CANCEL) {
            if (action == MotionEvent.ACTION_MOVE) {
                lastTouchY = (int) event.getY();
            }
            // Move events honour the scrollable flag.
            if (action == MotionEvent.ACTION_MOVE) {
                if (scrollable) {
                    return super.onTouchEvent(event);
                }
                // Returning true reports the move as consumed, so the web view never sees it and
                // the page stays still.
                return true;
            }
            return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }
}
