package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.lib_flycotablayout.listener.OnTabSelectListener;

/**
 * Turns the pager to the tab the user picks in the store's tab row.
 */
public final class StoreCenterCallback implements OnTabSelectListener {
    public final StoreCenterActivity activity;

    public StoreCenterCallback(StoreCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        if (activity.viewPager != null) {
            activity.viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onTabReselect(int position) {
    }
}
