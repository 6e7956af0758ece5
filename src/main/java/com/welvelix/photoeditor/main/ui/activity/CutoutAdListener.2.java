package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager;
import com.welmero.photoeditor.databinding.ActivityCutoutBinding;

/**
 * When a banner ad shows, reveals its container and removes the pro placeholder from it.
 */
public final class CutoutAdListener implements AdsManager.BannerAdListener {
    public final CutoutActivity activity;

    public CutoutAdListener(CutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShowed() {
        this.activity.binding.adsBottomCardContainer.setVisibility(View.VISIBLE);
        ActivityCutoutBinding activityCutoutBinding = this.activity.binding;
        // Removing the placeholder leaves the space to the ad.
        activityCutoutBinding.adsBottomCardContainer.removeView(activityCutoutBinding.bottomBannerProPlaceView.getRoot());
    }
}
