/*
 * Wraps a window's callback and forwards each call to the delegate. It also ties a KeyboardPopup
 * to window focus and detach. On focus gain it shows the popup at the parent content view if the
 * popup is not already showing, then registers the popup as a global layout listener on its root
 * view. On focus loss it removes that listener. On detach it clears the popup's references and
 * dismisses it. In the methods that do extra work, the delegate is called first.
 */
package ui.keyboard;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/**
 * 窗口回调
 * 用于监听窗口活动状态
 */
@TargetApi(Build.VERSION_CODES.M)
public final class WindowCallbackWrapper implements Window.Callback {

    /**
     * 真正的委托对象
     */
    public final Window.Callback delegate;

    /**
     * 键盘弹窗
     */
    public final KeyboardPopup popup;

    /**
     * Construct a {@link WindowCallbackWrapper}.
     *
     * @param delegate A delegate {@link Window.Callback}.
     * @param popup    A keyboard popup.
     */
    public WindowCallbackWrapper(Window.Callback delegate, KeyboardPopup popup) {
        // Neither value is checked. Every method dereferences delegate, and the focus and detach
        // handlers dereference popup.
        this.delegate = delegate;
        this.popup = popup;
    }

    /**
     * The pass-through methods return the delegate's result, so event consumption is unchanged.
     */
    @Override public boolean dispatchGenericMotionEvent(MotionEvent arg0) {
        return this.delegate.dispatchGenericMotionEvent(arg0);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent arg0) {
        return this.delegate.dispatchKeyEvent(arg0);
    }

    @Override public boolean dispatchKeyShortcutEvent(KeyEvent arg0) {
        return this.delegate.dispatchKeyShortcutEvent(arg0);
    }

    @Override public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent arg0) {
        return this.delegate.dispatchPopulateAccessibilityEvent(arg0);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent arg0) {
        return this.delegate.dispatchTouchEvent(arg0);
    }

    @Override public boolean dispatchTrackballEvent(MotionEvent arg0) {
        return this.delegate.dispatchTrackballEvent(arg0);
    }

    @Override public void onActionModeFinished(ActionMode arg0) {
        this.delegate.onActionModeFinished(arg0);
    }

    @Override public void onActionModeStarted(ActionMode arg0) {
        this.delegate.onActionModeStarted(arg0);
    }

    @Override public void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override public void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override public boolean onCreatePanelMenu(int arg0, Menu arg1) {
        return this.delegate.onCreatePanelMenu(arg0, arg1);
    }

    @Override public View onCreatePanelView(int arg0) {
        return this.delegate.onCreatePanelView(arg0);
    }

    @Override public void onDetachedFromWindow() {
        // The delegate's own detach handling runs before the popup is torn down.
        this.delegate.onDetachedFromWindow();
        // Nulling listener, activity and parentView drops the popup's hold on the activity and its
        // views. With a null listener, onGlobalLayout delivers nothing.
        this.popup.listener = null;
        this.popup.activity = null;
        this.popup.parentView = null;
        this.popup.dismiss();
        Log.v("Logger", "destroyed success");
    }

    @Override public boolean onMenuItemSelected(int arg0, MenuItem arg1) {
        return this.delegate.onMenuItemSelected(arg0, arg1);
    }

    @Override public boolean onMenuOpened(int arg0, Menu arg1) {
        return this.delegate.onMenuOpened(arg0, arg1);
    }

    @Override public void onPanelClosed(int arg0, Menu arg1) {
        this.delegate.onPanelClosed(arg0, arg1);
    }

    @Override public boolean onPreparePanel(int arg0, View arg1, Menu arg2) {
        return this.delegate.onPreparePanel(arg0, arg1, arg2);
    }

    @Override public boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    @Override public void onWindowAttributesChanged(WindowManager.LayoutParams arg0) {
        this.delegate.onWindowAttributesChanged(arg0);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        this.delegate.onWindowFocusChanged(hasFocus);

        if (hasFocus) {
            // The popup is shown only once. Later focus gains reuse the popup that is already
            // showing but still add the listener again.
            if (!this.popup.isShowing()) {
                // the popup can only be shown once the parent view has a window token
                if (this.popup.parentView.getWindowToken() == null) {
                    Log.v("Logger", "attach failed, because of the window token is null.");
                    // Returning here also skips adding the listener, so no heights are reported
                    // until a later focus gain finds a token.
                    return;
                }
                // Placed at the window's top-left. With the zero width and full height set in
                // KeyboardPopup's constructor, it takes up no visible width.
                this.popup.showAtLocation(popup.parentView, Gravity.NO_GRAVITY, 0, 0);
            }
            // When the window gains focus, add the global layout listener
            // to monitor the keyboard height
            popup.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.popup);
            // From now on, each layout pass reports screenSize.y minus visibleFrame.bottom, for
            // example 2000 - 1200 = 800.
            Log.v("Logger", "attach success");
        } else {
            // When the window loses focus, detach the global layout listener
            popup.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.popup);
            // This removal pairs with the add above, so no heights are reported while the window
            // is unfocused.
            Log.v("Logger", "detach success");
        }
    }

    /**
     * The delegate decides whether an action mode starts, and its result, null included, is passed
     * back unchanged.
     */
    @Override public android.view.ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    /**
     * This overload and the typed action-mode overload use API 23 types, which matches the class's
     * TargetApi annotation.
     */
    @Override public boolean onSearchRequested(SearchEvent event) {
        return this.delegate.onSearchRequested(event);
    }

    @Override public android.view.ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return this.delegate.onWindowStartingActionMode(callback, type);
    }
}
