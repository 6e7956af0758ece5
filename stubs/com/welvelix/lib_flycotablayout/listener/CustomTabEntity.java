// Stands in for the app's tab-layout module lib_flycotablayout (a FlycoTabLayout fork, not served
// by the registry): the tab entry that CommonTabLayout shows.
package com.welvelix.lib_flycotablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
