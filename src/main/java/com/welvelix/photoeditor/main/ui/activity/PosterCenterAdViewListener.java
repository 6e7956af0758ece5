/*
 * Shows or hides the activity's bottom ad card depending on whether the banner appeared. On
 * success the container is made visible and the given view, if not null, is removed from it. On
 * failure the whole container is set to GONE.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager.BannerAdListener;

public final class PosterCenterAdViewListener implements BannerAdListener {

    public final PosterCenterActivity activity;
    public final View view;

    public PosterCenterAdViewListener(PosterCenterActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAdShowed() {
        activity.adsBottomCardContainer.setVisibility(View.VISIBLE);
        if (view != null) {
            activity.adsBottomCardContainer.removeView(view);
        }
    }

    @Override
    public void onAdFailedToShow() {
        activity.adsBottomCardContainer.setVisibility(View.GONE);
    }
}
