/*
 * Keeps a keyword tab strip in step with a ViewPager. When a page is selected, it makes that
 * page's index the adapter's selected tab and rebinds every tab. Scroll and scroll-state callbacks
 * are ignored.
 */
package com.welvelix.photoeditor.main.ui.activity;

import androidx.viewpager.widget.ViewPager;

import app.adapter.KeywordTabAdapter;
import tracking.EventTracker;

public final class LayoutPageChangeListener implements ViewPager.OnPageChangeListener {
    public final KeywordTabAdapter adapter;

    public LayoutPageChangeListener(KeywordTabAdapter keywordTabAdapter) {
        this.adapter = keywordTabAdapter;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f2, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        androidx.compose.material.ripple.h_2.r("value1", "preview", EventTracker.getInstance(), "ACT_SwitchLayoutCreate");
        KeywordTabAdapter keywordTabAdapter = this.adapter;
        // Selecting page 2 sets selectedIndex to 2, and notifyDataSetChanged rebinds all tabs.
        // That is how the previously highlighted tab loses its highlight without being tracked
        // separately.
        keywordTabAdapter.selectedIndex = i;
        keywordTabAdapter.notifyDataSetChanged();
    }
}
