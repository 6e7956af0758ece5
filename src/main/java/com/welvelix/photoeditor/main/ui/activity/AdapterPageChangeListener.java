/*
 * Keeps a keyword tab adapter's selection in step with a ViewPager. Each page selection logs a
 * tracking event, stores the new page index in the adapter and redraws it. Scroll callbacks do
 * nothing.
 */
package com.welvelix.photoeditor.main.ui.activity;

import androidx.compose.material.ripple.h_2;
import androidx.viewpager.widget.ViewPager;

import app.adapter.KeywordTabAdapter;
import tracking.EventTracker;

public final class AdapterPageChangeListener implements ViewPager.OnPageChangeListener {
    public final KeywordTabAdapter adapter;

    public AdapterPageChangeListener(KeywordTabAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        h_2.r("value1", "overview", EventTracker.getInstance(), "ACT_SwitchLayoutCreate");
        KeywordTabAdapter adapterCopy = this.adapter;
        // The page index is used directly as the adapter's selected index, so tabs and pages must
        // share one ordering.
        adapterCopy.selectedIndex = position;
        adapterCopy.notifyDataSetChanged();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
