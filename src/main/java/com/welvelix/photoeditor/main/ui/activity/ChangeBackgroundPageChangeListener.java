/*
 * Keeps the activity's tab title strip in step with its pager. When a page is selected, the
 * position is logged, stored as the tab adapter's selected position, and the adapter is refreshed.
 * Scroll callbacks do nothing.
 */
package com.welvelix.photoeditor.main.ui.activity;

import androidx.viewpager.widget.ViewPager;

public final class ChangeBackgroundPageChangeListener implements ViewPager.OnPageChangeListener {

    public final ChangeBackgroundActivity activity;

    public ChangeBackgroundPageChangeListener(ChangeBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        androidx.compose.material.ripple.h_2.q("onPageSelected position: ", position, ChangeBackgroundActivity.LOG);
        activity.tabTitleAdapter.selectedPosition = position;
        activity.tabTitleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
