/*
 * NestedScrollView whose scrolling can be switched off. While canScroll is false it neither
 * intercepts nor handles touches, so it stays still and touches go to its children. The starting
 * value comes from the first attribute of the ControllableNestedScrollView styleable, and
 * setCanScroll changes it at runtime.
 */
package com.welvelix.photoeditor.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ControllableNestedScrollView extends NestedScrollView {

    public boolean canScroll;

    public ControllableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ControllableNestedScrollView);
        // Index 0 is the styleable's first attribute. If the layout leaves it out, scrolling
        // starts disabled.
        canScroll = typedArray.getBoolean(0, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            typedArray.recycle();
        } else {
            typedArray.recycle();
        }

    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        if (canScroll) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Returning false leaves the gesture to the child views instead of letting this view
            // take it over.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent motionEvent) {
        if (canScroll) {
            return super.onTouchEvent(motionEvent);
        } else {
            return false;
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
