/*
 * Mirrors the pager's selected page into the tab adapter. The new position is stored as
 * selectedPosition and the adapter is refreshed, so the highlighted tab follows swipes. Scroll
 * offset and scroll state callbacks do nothing.
 */
package com.welvelix.photoeditor.main.ui.activity;

import androidx.viewpager.widget.ViewPager;

public final class PosterCenterPageChangeListener implements ViewPager.OnPageChangeListener {

    public final PosterCenterActivity activity;

    public PosterCenterPageChangeListener(PosterCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabAdapter.selectedPosition = position;
        activity.tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
