/*
 * Overrides only onTouchEvent so that the layout claims every touch that reaches it. Its children
 * still get the first chance through normal dispatch.
 */
package com.welvelix.common.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that swallows the touches landing on it, so the views below it (a list under
 * an empty-state cover, for example) never receive them.
 */
public class SwallowTouchRelativeLayout extends RelativeLayout {

    public SwallowTouchRelativeLayout(Context context) {
        super(context);
    }

    public SwallowTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwallowTouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super still runs so the layout's own click and pressed-state handling works. Returning
        // true afterwards claims the gesture even when the layout is not clickable, so views
        // behind it get none of the later events.
        super.onTouchEvent(event);
        return true;
    }
}
