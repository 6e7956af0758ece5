/*
 * Toggles both ad containers of the layouts screen based on the banner result. When the banner
 * shows, the top and bottom containers are made visible, and the given view, if not null, is
 * removed from the bottom container only. When it fails, both containers are set to GONE.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager.BannerAdListener;

public final class ShowMoreLayoutsAdViewListener implements BannerAdListener {

    public final ShowMoreLayoutsActivity activity;
    public final View view;

    public ShowMoreLayoutsAdViewListener(ShowMoreLayoutsActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAdShowed() {
        activity.topAdContainer.setVisibility(View.VISIBLE);
        activity.bottomAdContainer.setVisibility(View.VISIBLE);
        if (view != null) {
            activity.bottomAdContainer.removeView(view);
        }
    }

    @Override
    public void onAdFailedToShow() {
        activity.topAdContainer.setVisibility(View.GONE);
        activity.bottomAdContainer.setVisibility(View.GONE);
    }
}
