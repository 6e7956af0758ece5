package com.welvelix.photoeditor.main.ui.activity;

import android.view.View;

import com.velvotra.core.AdsManager;
import com.welmero.photoeditor.databinding.ActivityCutoutBinding;

import ads.helper.AdManager;
import reward.RewardCallback;

/**
 * The cutout screen's ad listener: a closed ad and a reward are recorded on the activity, and when
 * its banner shows, the banner container is revealed and the pro placeholder removed from it.
 */
public final class CutoutAdListener implements AdManager.AdCloseCallback, RewardCallback, AdsManager.BannerAdListener {

    public final CutoutActivity activity;

    public CutoutAdListener(CutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean complete) {
        // Only records that the ad closed, so the cut-out reveal may go on; the complete flag is
        // ignored.
        activity.waitingForDownload = true;
    }

    @Override
    public void onReward(String description) {
        // Any reward callback counts as a success, whatever the description.
        activity.handleRewardResult(true);
    }

    @Override
    public final void onAdShowed() {
        this.activity.binding.adsBottomCardContainer.setVisibility(View.VISIBLE);
        ActivityCutoutBinding activityCutoutBinding = this.activity.binding;
        // Removing the placeholder leaves the space to the ad.
        activityCutoutBinding.adsBottomCardContainer.removeView(activityCutoutBinding.bottomBannerProPlaceView.getRoot());
    }
}
