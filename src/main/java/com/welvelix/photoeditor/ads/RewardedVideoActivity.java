/*
 * Owns one RewardedVideoHelper per activity, built in onCreate from the subclass's placement, and
 * forwards the helper's load and reward callbacks to abstract hooks. showUnlockVideo asks
 * AdManager whether a rewarded video may run for the placement, then either shows a loaded ad or
 * starts a load, logging analytics keyed by type; when ads are not allowed it shows a toast. The
 * lifecycle overrides pause, resume and destroy the helper's ad, and on resume they deliver a
 * reward the helper marked as pending. Three small dialogs route their buttons back to the
 * activity to grant the reward, re-request or reload.
 */
package com.welvelix.photoeditor.ads;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import ui.base.ThinkActivity;
import ui.base2.BaseActivity;

import app.log2.Logger;
import base.kit.common.ads.AdManager;
import base.kit.common.ads.provider.AdType;
import base.kit.common.ads.provider.RewardedAd;
import base.kit.common.ads.provider.RewardedAdState;
import base.kit.common.track.Analytics;
import app.presenter2.ActivityPresenter;
import base.kit.editor.ads.RewardedVideoHelper;

import java.util.HashMap;
import java.util.Map;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * rewardedVideoHelper is assigned in onCreate, and every method here except releaseAd reads it
 * without a null check, so they expect onCreate to have run.
 */
public abstract class RewardedVideoActivity<P extends ActivityPresenter> extends BaseActivity<P> {
    public static final Logger LOG = Logger.create(RewardedVideoActivity.class);

    public RewardedVideoHelper rewardedVideoHelper;


    /**
     * Bridges helper callbacks to the activity: a load goes to onRewardedVideoLoaded and
     * closed-and-rewarded goes to onAdRewarded. The closed and failed-to-show callbacks do
     * nothing, so this listener never calls the abstract onAdClosed2.
     */
    public final RewardedVideoHelper.AdListener adListener = new RewardedVideoHelper.AdListener() {
        @Override
        public void onRewardedVideoLoaded() {
            RewardedVideoActivity.this.onRewardedVideoLoaded();
        }

        @Override
        public void onAdClosedAndRewarded() {
            LOG.d("==> onAdClosedAndRewarded");
            RewardedVideoActivity.this.onAdRewarded();
        }

        @Override
        public void onAdClosed2() {
        }

        @Override
        public void onAdFailedToShow() {
        }
    };

    public abstract String getPlacement();
    public abstract void onAdRewarded();
    public abstract void onAdClosed2();
    public abstract void onRewardedVideoLoaded();

    /**
     * Requests through the helper only when AdManager allows a rewarded video for this placement;
     * otherwise the call has no effect.
     */
    public void requestRewardedVideo() {
        RewardedVideoHelper rewardedVideoHelper = this.rewardedVideoHelper;
        if (AdManager.getInstance().canShowAd(rewardedVideoHelper.placement, AdType.RewardedVideo)) {
            this.rewardedVideoHelper.requestAd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String placement = getPlacement();
        rewardedVideoHelper = new RewardedVideoHelper(this, placement);
        // The listener is attached right after the helper is built, so loads and rewards from any
        // later request reach this activity.
        rewardedVideoHelper.adListener = adListener;
    }
    /**
     * An empty or null type or guid becomes "NA", so the event maps never carry null; for example,
     * showUnlockVideo("remove_watermark", null) logs guid "NA".
     */
    public void showUnlockVideo(String type, String guid) {
        if (TextUtils.isEmpty(type)) {
            type = "NA";
        }
        if (TextUtils.isEmpty(guid)) {
            guid = "NA";
        }

        // A single permission check guards both branches: a ready video calls showAd, and one that
        // is not ready calls loadAd.
        if (AdManager.getInstance().canShowAd(rewardedVideoHelper.placement, AdType.RewardedVideo)) {
            if (isVideoReady()) {
                Map<String, String> params = new HashMap<>();
                params.put("type", type);
                params.put("guid", guid);
                Analytics.getInstance().logEvent("com_r_ads_show", params);

                // Types not listed log only com_r_ads_show, and the five tool types share a single
                // event.
                switch (type) {
                    case "remove_watermark":
                        Analytics.getInstance().logEvent("watch_video_2_unlock_4_watermark", null);
                        break;
                    case "remove_watermark_result":
                        Analytics.getInstance().logEvent("watch_video_2_unlock_4_watermark_result", null);
                        break;
                    case "edit_page_reward_tip":
                        Analytics.getInstance().logEvent("watch_video_edit_crown", null);
                        break;
                    case "contains_vip_resource":
                        Analytics.getInstance().logEvent("watch_video_2_unlock_4_save", null);
                        break;
                    case "banner_vip_reward_tip":
                        Analytics.getInstance().logEvent("watch_video_edit_banner", null);
                        break;
                    case "unlock_tool_layout":
                    case "unlock_tool_sticker":
                    case "unlock_tool_poster":
                    case "unlock_tool_filter":
                    case "unlock_tool_background":
                        Analytics.getInstance().logEvent("watch_r_video_unlock_4_use", null);
                        break;
                }

                rewardedVideoHelper.showAd();
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("type", type);
                params.put("guid", guid);
                Analytics.getInstance().logEvent("com_r_ads_load", params);

                switch (type) {
                    case "remove_watermark":
                        Analytics.getInstance().logEvent("load_video_2_unlock_4_watermark", null);
                        break;
                    case "remove_watermark_result":
                        Analytics.getInstance().logEvent("load_video_2_unlock_4_watermark", null);
                        break;
                    case "edit_page_reward_tip":
                        Analytics.getInstance().logEvent("load_video_edit_crown", null);
                        break;
                    case "contains_vip_resource":
                        Analytics.getInstance().logEvent("load_video_2_unlock_4_save", null);
                        break;
                    case "banner_vip_reward_tip":
                        Analytics.getInstance().logEvent("load_video_edit_banner", null);
                        break;
                    case "unlock_tool_layout":
                    case "unlock_tool_sticker":
                    case "unlock_tool_poster":
                    case "unlock_tool_filter":
                    case "unlock_tool_background":
                        Analytics.getInstance().logEvent("load_r_video_unlock_4_use", null);

                        break;
                }

                rewardedVideoHelper.loadAd();
            }
        } else {
            // The toast uses the application context and a short duration, and it is the only
            // feedback when AdManager refuses the placement.
            String noAdConnect = getString(R.string.nm);
            Toast.makeText(getApplicationContext(), noAdConnect, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ready means the helper holds an ad object that reports isLoaded; a null ad, as after
     * releaseAd, counts as not ready.
     */
    public boolean isVideoReady() {
        RewardedAdState rewardedAd = this.rewardedVideoHelper.rewardedAd;
        return rewardedAd != null && rewardedAd.isLoaded();
    }

    /**
     * Checks the helper, the ad and the helper's activity for null, and clears the ad reference
     * even when the activity is null. After that, isVideoReady returns false and the lifecycle
     * overrides skip the ad.
     */
    public void releaseAd() {
        RewardedVideoHelper rewardedVideoHelper = this.rewardedVideoHelper;
        if (rewardedVideoHelper != null) {
            RewardedAd rewardedAd = rewardedVideoHelper.rewardedAd;
            if (rewardedAd != null) {
                ThinkActivity activity = rewardedVideoHelper.activity;
                if (activity != null) {
                    rewardedAd.destroy(activity);
                }
                rewardedVideoHelper.rewardedAd = null;
            }
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause; onResume uses the reverse order and resumes the
        // ad after super.onResume.
        RewardedVideoHelper rewardedVideoHelper = this.rewardedVideoHelper;
        RewardedAd rewardedAd = rewardedVideoHelper.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.pause(rewardedVideoHelper.activity);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        RewardedVideoHelper rewardedVideoHelper = this.rewardedVideoHelper;
        RewardedAd rewardedAd = rewardedVideoHelper.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.resume(rewardedVideoHelper.activity);
        }
        // Deliver a reward that arrived while the activity was in the background
        if (rewardedVideoHelper.pendingClosedAndRewarded) {
            // The flag is cleared before delivery so each pending reward is handed over once.
            // Delivery goes through adListener, so it is skipped when no listener is attached.
            rewardedVideoHelper.pendingClosedAndRewarded = false;
            if (rewardedVideoHelper.adListener != null) {
                RewardedVideoHelper.LOG.log("onAdClosedAndRewarded in resume", null);
                rewardedVideoHelper.adListener.onAdClosedAndRewarded();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unlike releaseAd, this destroys the ad but leaves the helper's reference in place.
        RewardedVideoHelper rewardedVideoHelper = this.rewardedVideoHelper;
        RewardedAd rewardedAd = rewardedVideoHelper.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.destroy(rewardedVideoHelper.activity);
        }
        super.onDestroy();
    }

    /**
     * Grants the reward by calling onAdRewarded directly, bypassing the listener and the pending
     * flag, then calls I0(false, false).
     */
    public static class VideoCloseDialog extends RewardedVideoHelper.CloseBase<RewardedVideoActivity> {
        @Override
        public void onCloseAndReward() {
            RewardedVideoActivity activity = (RewardedVideoActivity) d();
            if (activity != null) {
                activity.onAdRewarded();
                I0(false, false);
            }
        }
    }

    /**
     * Retry goes through requestRewardedVideo and its AdManager check, while cancel calls the
     * helper's loadAd directly.
     */
    public static class RequestVideoDialog extends RewardedVideoHelper.RequestLoadBase<RewardedVideoActivity> {
        @Override
        public void onRequestRetry() {
            RewardedVideoActivity activity = (RewardedVideoActivity) d();
            if (activity != null) {
                activity.requestRewardedVideo();//re-request ad
            }
        }

        @Override
        public void onCancel() {
            RewardedVideoActivity activity = (RewardedVideoActivity) d();
            if (activity != null) {
                activity.rewardedVideoHelper.loadAd();
            }
        }
    }

    /**
     * Retry calls the helper's loadAd directly, without the AdManager check that
     * requestRewardedVideo makes.
     */
    public static class RetryVideoLoadDialog extends RewardedVideoHelper.RetryLoadBase<RewardedVideoActivity> {
        @Override
        public void onRetry() {
            RewardedVideoActivity activity = (RewardedVideoActivity) d();
            if (activity != null) {
                activity.rewardedVideoHelper.loadAd();
            }
        }
    }
}
