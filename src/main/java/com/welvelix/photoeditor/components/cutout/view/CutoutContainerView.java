/*
 * One flag switches touch handling. When it is false, the frame intercepts every event and
 * consumes it itself; when it is true, the frame behaves as a plain FrameLayout.
 */
package com.welvelix.photoeditor.components.cutout.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the cut-out preview. CutoutActivity disables it while a cut-out runs (startCutout) and
 * enables it again when the result is shown (finishCutout); while disabled, touches do not reach
 * the views inside.
 */
public class CutoutContainerView extends FrameLayout {
    public boolean enable = true;

    public CutoutContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, intercepting takes every touch away from the children.
        return !enable || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while disabled also keeps the event from going on to the parent.
        return !enable || super.onTouchEvent(event);
    }
}
