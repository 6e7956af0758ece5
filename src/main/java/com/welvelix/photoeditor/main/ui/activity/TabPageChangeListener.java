/*
 * Keeps the tab row in step with the pager by selecting the tab with the same index as each newly
 * selected page.
 */
package com.welvelix.photoeditor.main.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.welvelix.lib_flycotablayout.CommonTabLayout;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CommonTabLayout tabLayout;

    public TabPageChangeListener(CommonTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * Scroll progress is ignored, so the tab changes only when a page is selected.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.tabLayout.setCurrentTab(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
