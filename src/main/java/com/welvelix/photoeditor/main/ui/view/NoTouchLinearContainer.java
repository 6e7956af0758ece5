/*
 * A LinearLayout that consumes every touch reaching it, so none goes on to the views behind it.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that keeps the touches landing on it: its children still get them, but they
 * never fall through to the views underneath.
 */
public class NoTouchLinearContainer extends LinearLayout {

    public NoTouchLinearContainer(Context context) {
        super(context);
    }

    public NoTouchLinearContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchLinearContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base handler still runs, so click and pressed behaviour keep working when the layout
        // is clickable.
        super.onTouchEvent(event);
        // Consuming the first ACTION_DOWN makes the rest of the gesture come here too.
        return true;
    }
}
