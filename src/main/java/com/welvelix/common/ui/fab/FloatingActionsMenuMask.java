/*
 * A FrameLayout that consumes every touch: it takes all events away from its children and reports
 * each one as handled, so nothing inside or beneath it reacts. The callback is only stored by its
 * setter; nothing here calls it.
 */
package com.welvelix.common.ui.fab;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FloatingActionsMenuMask extends FrameLayout {
    /**
     * FAB 菜单 Mask 事件监听器。
     */
    public FloatingActionsMenuMaskCallback callback;

    /**
     * {@inheritDoc}
     * 拦截所有 Touch 事件传递到底层
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every gesture, from its first down event, to this view's own
        // onTouchEvent instead of to any child.
        return true;
    }

    /**
     * {@inheritDoc}
     * 屏蔽所有 Touch 事件传递到底层
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }

    public void setFABMenuMaskCallback(FloatingActionsMenuMaskCallback callback) {
        this.callback = callback;
    }

    protected FloatingActionsMenuMask() {
        super(null);
    }

    public interface FloatingActionsMenuMaskCallback {
    }
}
