/*
 * A ScrollView that holds the splicing item views and keeps exactly one of them marked as
 * selected. setSplicingList selects the first item, and setCurrentView clears every item's flag
 * before marking the chosen one. It also stores a scroll listener that is read when the scroll
 * changes.
 */
package com.welvelix.photoeditor.tools.splicing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import scroll.LayoutScrollListener;

import java.util.List;

import app.splicing.RatioFrameLayout;

public class MyScrollView extends ScrollView{

     public interface OnScrollListener{
    }
    public OnScrollListener scrollListener;
    public RatioFrameLayout currentView;
    public List<RatioFrameLayout> splicingList;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public RatioFrameLayout getCurrentSplicingItemView() {
        return this.currentView;
    }

    @Override
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
        if (scrollListener != null) {
            SplicingLayout.OnItemSelectedListener itemSelectedListener = ((LayoutScrollListener) scrollListener).layout.itemSelectedListener;
        }
    }

    /**
     * splicingList must be set before this is called, since every item in it is cleared first.
     */
    public void setCurrentView(RatioFrameLayout ratioFrameLayout) {
        currentView = ratioFrameLayout;
        for (RatioFrameLayout ratioFrameLayout1: splicingList) {
            ratioFrameLayout1.setIsSelected(false);
        }
        currentView.setIsSelected(true);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * The list must be non-empty because its first item is selected at once.
     */
    public void setSplicingList(List<RatioFrameLayout> svList) {
        splicingList = svList;
        setCurrentView(splicingList.get(0));
    }
}
