/*
 * A RelativeLayout that consumes every touch reaching it, so none goes on to the views behind it.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that keeps the touches landing on it: its children still get them, but they
 * never fall through to the views underneath (the photo being edited, for example).
 */
public class NoTouchRelativeContainer extends RelativeLayout {

    public NoTouchRelativeContainer(Context context) {
        super(context);
    }

    public NoTouchRelativeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRelativeContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base handler still runs, so clickable layouts still get clicks and pressed states.
        super.onTouchEvent(event);
        // Returning true even when not clickable keeps the whole gesture here, from ACTION_DOWN
        // onwards.
        return true;
    }
}
