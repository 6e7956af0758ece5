// Stands in for the app's tab-layout module lib_flycotablayout (a FlycoTabLayout fork, not served
// by the registry): tab click callbacks of CommonTabLayout.
package com.welvelix.lib_flycotablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
