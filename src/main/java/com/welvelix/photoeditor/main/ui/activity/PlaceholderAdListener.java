/*
 * Watches the store's bottom banner and, once it shows, takes the placeholder view out of the
 * activity's ad container.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager;

/**
 * The store's bottom banner: once a banner shows, the placeholder put in its place is removed.
 */
public final class PlaceholderAdListener implements AdsManager.BannerAdListener {
    public final StoreCenterActivity activity;
    public final View placeholderView;

    public PlaceholderAdListener(StoreCenterActivity activity, View placeholderView) {
        this.activity = activity;
        this.placeholderView = placeholderView;
    }

    @Override
    public void onAdShowed() {
        // If either the container or the placeholder is missing, nothing is removed; the listener
        // has no other effect.
        if (activity.adsContainer != null && placeholderView != null) {
            activity.adsContainer.removeView(placeholderView);
        }
    }
}
