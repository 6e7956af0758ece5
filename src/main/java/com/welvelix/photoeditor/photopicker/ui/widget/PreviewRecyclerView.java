/*
 * Stops this RecyclerView from intercepting touches while a second finger is down, so multi-finger
 * gestures stay with the child under them. pointerDown is raised on ACTION_POINTER_DOWN and
 * lowered only on ACTION_UP, and both touch methods update it before the intercept check reads it.
 */
package com.welvelix.photoeditor.photopicker.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片预览默认recyclerview
 */
public class PreviewRecyclerView extends RecyclerView {

    public boolean pointerDown;

    public PreviewRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerDown = true;
                break;
            case MotionEvent.ACTION_UP:
                pointerDown = false;
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerDown = true;
                break;
            case MotionEvent.ACTION_UP:
                pointerDown = false;
                break;
        }
        // While pointerDown is true the super call is skipped, so the list cannot start its own
        // drag from this event.
        return !pointerDown && super.onInterceptTouchEvent(e);
    }

}
