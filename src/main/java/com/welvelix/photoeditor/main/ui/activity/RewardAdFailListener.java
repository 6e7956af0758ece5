/*
 * Reacts to a rewarded ad on the edit toolbar screen. A failure to show is logged and toasted, a
 * shown ad sets isRewardedShown on the activity, and an earned reward calls onRewardCompleted.
 * Closing the ad only logs.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.widget.Toast;

import com.velvotra.core.AdsManager;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class RewardAdFailListener implements AdsManager.AdTag {
    public final EditToolBarActivity activity;

    public RewardAdFailListener(EditToolBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRewardAdFailed() {
        EditToolBarActivity.LOG.debug("RewardIntersAds onAdFailedToShow");
        Toast.makeText(activity, activity.getString(R.string.toast_show_reward_video_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAdShowed() {
        EditToolBarActivity.LOG.debug("RewardIntersAds onAdShowed");
        // The flag is set when the ad is shown, before any reward, and this listener never clears
        // it.
        activity.isRewardedShown = true;
    }

    @Override
    public final void onUserEarnedReward() {
        EditToolBarActivity.LOG.debug("RewardIntersAds onUserEarnedReward");
        // onAdClosed does not call onRewardCompleted, so from this listener only an earned reward
        // leads to it.
        activity.onRewardCompleted();
    }

    @Override
    public final void onAdClosed() {
        EditToolBarActivity.LOG.debug("RewardIntersAds onAdClosed");
    }
}
