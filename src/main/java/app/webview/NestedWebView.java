/*
 * A ThWebView subclass that declares AndroidX's NestedScrollingChild interface. Its touch handler
 * branches on the masked action and passes any action other than the first four basic ones to the
 * WebView's own handling. setNestedWebViewCallback ignores its argument, and getWebContentHeight
 * returns 0.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import com.welvelix.common.ui.view.ThWebView;

import app.log2.Logger;
import androidx.core.view.NestedScrollingChild;

public final class NestedWebView extends ThWebView implements NestedScrollingChild {

    protected NestedWebView() {
        super((Context) null);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent ev) {
        // getActionMasked strips the pointer-index bits, so a second finger going down arrives as
        // ACTION_POINTER_DOWN (5) rather than as a value shifted by its index.
        int action = ev.getActionMasked();
        if (action == 0) {
            ev.getY();
            throw null;
        } else if (action != 1) {
            if (action == 2) {
                ev.getY();
                throw null;
            } else if (action != 3) {
                // Reached for action codes above 3, such as pointer down or up and outside
                // touches.
                return super.onTouchEvent(ev);
            }
        }
        throw null;
    }

    public void setNestedWebViewCallback(NestedWebViewCallback c) {
    }

    public float getWebContentHeight() {
        return 0.0f;
    }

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
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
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

    static {
        String tag = Logger.tag;
    }

    /**
     * Declares no methods and is used only as the parameter type of setNestedWebViewCallback.
     */
    public interface NestedWebViewCallback {
    }
}
