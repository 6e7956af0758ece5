/*
 * A ViewPager that ignores touch drags while canScroll is false. Code can still change pages
 * through setCurrentItem.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; pages can still be changed from code.
 */
public class NoScrollViewPager extends ViewPager {

    public boolean canScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false, touches are never taken from the page's own views, so they still work.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false skips the pager's own drag handling and hands the touch back to the
        // parent.
        return canScroll && super.onTouchEvent(ev);
    }
}
