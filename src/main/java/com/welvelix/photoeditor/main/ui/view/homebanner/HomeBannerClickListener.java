/*
 * Holds a target object and an int kind, both fixed at construction, for use as a
 * MainBannerAdapter banner click listener; no code in this class reads either field.
 */
package com.welvelix.photoeditor.main.ui.view.homebanner;

import app.adapter.MainBannerAdapter;

/**
 * The program's listener that the shrinker moved here: kind 10 is the home screen's listener of
 * its feature banners (MainBannerAdapter), holding the home screen that a banner tap opens from.
 */
public final class HomeBannerClickListener implements MainBannerAdapter.BannerClickListener {
    public final Object target;
    public final int kind;

    public HomeBannerClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
