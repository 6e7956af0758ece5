/*
 * ViewPager whose touch paging can be switched off. When swipeEnabled is false, both touch
 * handlers return false, so the pager neither intercepts nor consumes touches and its children
 * still receive them.
 */
package com.welvelix.common.ui.activity.tabactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * Defaults to false, so swiping stays off until setEnableSwipe(true) is called; paging through
     * setCurrentItem is not affected.
     */
    public boolean swipeEnabled;

    protected CustomViewPager() {
        super(null, null);
    }

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public void setEnableSwipe(boolean b) {
        this.swipeEnabled = b;
    }

}
