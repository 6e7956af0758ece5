/*
 * A LinearLayoutManager whose smooth scroll centres the target item and moves at a fixed, slower
 * pace. Only smooth scrolls go through the CenterSmoothScroller.
 */
package com.welvelix.photoeditor.main.ui.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose smooth scroll brings the target item to the middle of the list
 * instead of just into view.
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made for each call, and starting it replaces any scroll already
        // running.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static final class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns how far to move the item so that its centre lands on the list's centre,
            // ignoring snapPreference. For example, a box of 0 to 1000 and an item at 100 to 300
            // gives 500 - 200 = 300 pixels.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This is 100 milliseconds per inch of travel, for example 0.625 ms per pixel at 160
            // dpi.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
