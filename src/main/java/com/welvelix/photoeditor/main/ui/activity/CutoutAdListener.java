package com.welvelix.photoeditor.main.ui.activity;

import ads.helper.AdManager;
import reward.RewardCallback;

public final class CutoutAdListener implements AdManager.AdCloseCallback, RewardCallback {

    public final CutoutActivity activity;

    public CutoutAdListener(CutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed(boolean complete) {
        // Only records that the ad closed; the complete flag is ignored.
        activity.adClosed = true;
    }

    @Override
    public void onReward(String description) {
        // Any reward callback counts as a success, whatever the description.
        activity.handleRewardResult(true);
    }
}
