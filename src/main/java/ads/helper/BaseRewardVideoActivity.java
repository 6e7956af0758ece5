/*
 * Base activity that connects a ProTrialHost to a reward listener and routes rewarded-video
 * requests. onCreate builds the host from the subclass's getRewardSource() and attaches
 * rewardVideoListener. showRewardVideoAd then either shows a ready ad through AdsManager or asks
 * the host to load one, and logs analytics events keyed by the request type. The listener's
 * callbacks pick one of three nested dialogs (retry, lucky reward, load failed), whose buttons
 * call back into the activity to reload or to grant the reward. Subclasses supply the reward
 * source and handle completion and unavailability, and onResume delivers a reward that the host
 * flagged as pending.
 */
package ads.helper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.HashMap;

import com.velvotra.core.AdsManager;

import app.assets.UiUtils;
import app.config2.RemoteConfigManager2;
import app.log2.Logger;
import app.presenter2.ActivityPresenter;
import tracking.EventTracker;
import ui.base2.BaseActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Activity helper for reward video feature.
 */
public abstract class BaseRewardVideoActivity<P extends ActivityPresenter> extends BaseActivity<P>
{

    /**
     * The log.
     */
    public static final Logger logger = Logger.forClass(BaseRewardVideoActivity.class);

    /**
     * Reward Video Activity host.
     */
    public ProTrialHost rewardVideoHelper;

    /**
     * Reward Video Listener.
     */
    public final ProTrialHost.RewardVideoListener rewardVideoListener = new ProTrialHost.RewardVideoListener()
    {

        @Override
        public final void onShowFailedToLoadDialog()
        {
            logger.warn("==> showFailedToLoadRewardVideoDialog", null);

            BaseRewardVideoActivity<P> target = BaseRewardVideoActivity.this;
            // The subclass is told that no ad is available before either dialog is chosen.
            target.onRewardAdUnavailable();
            SharedPreferences sharedPreferences = target.getSharedPreferences("main", MODE_PRIVATE);
            // A missing key or null preferences give 0. The elapsed time is then the whole epoch
            // time, which exceeds any ordinary interval, so the lucky dialog path is taken.
            long lastGetExtraVideoTime = sharedPreferences != null ? sharedPreferences.getLong("show_lucky_reward_dialog_last_time", 0) : 0;
            long intervalHour = RemoteConfigManager2.getInstance().getLong("app_ShowLuckyRewardInterval", 3);
            // The interval is in hours and is converted to milliseconds as a long, because
            // intervalHour is long. With the default of 3 hours the threshold is 3 * 3600 * 1000 =
            // 10,800,000 ms.
            if (System.currentTimeMillis() - lastGetExtraVideoTime > intervalHour * 3600 * 1000)
            {
                // The tag lookup keeps a second lucky dialog from stacking on one that is already
                // shown. If one exists, nothing is shown.
                if (target.getSupportFragmentManager().findFragmentByTag("LuckLockRewardVideoDialogFragment") == null)
                {
                    new LuckyRewardDialogFragment().showSafely(target, "LuckLockRewardVideoDialogFragment");
                }
            }
            else
            {
                // Inside the interval only the plain load-failed dialog appears.
                new LoadFailedRewardDialogFragment().showSafely(target, "LoadRewardVideoFailedDialogFragment");
            }
        }

        @Override
        public final void onShowRetryDialog()
        {
            logger.warn("==> showRetryViewRewardVideoDialog", null);
            BaseRewardVideoActivity<P> target = BaseRewardVideoActivity.this;
            new RetryRewardVideoDialogFragment().showSafely(target, "ViewRewardVideoNotCompletedDialogFragment");
        }

        @Override
        public final void onAdClosedAndRewarded()
        {
            logger.debug("==> onAdClosedAndRewarded");
            // The subclass grants the reward here. onResume may also call this path for a reward
            // that was left pending.
            onRewardCompleted();
        }

        @Override
        public final void onAdShowFailed()
        {
            logger.info("==> onAdShowFailed");
            UiUtils.showToast(BaseRewardVideoActivity.this, getString(R.string.toast_show_reward_video_failed));
        }

        @Override
        public final void onRewarded()
        {
            // Only logs. Granting happens in onAdClosedAndRewarded.
            logger.info("==> onRewarded");
        }
    };

    /**
     * The retry reward video dialog.
     */
    public static class RetryRewardVideoDialogFragment extends ProTrialHost.RetryDialogBase<BaseRewardVideoActivity>
    {
        @Override
        public final void onCloseClicked()
        {
            // getActivity returns null once the fragment is detached, and in that case the click
            // does nothing.
            BaseRewardVideoActivity activity = (BaseRewardVideoActivity) getActivity();
            if (activity != null)
            {
                activity.releaseRewardHelper();
            }
        }

        @Override
        public final void onRetryClicked()
        {
            BaseRewardVideoActivity activity = (BaseRewardVideoActivity) getActivity();
            if (activity != null)
            {
                if (activity.rewardVideoHelper != null)
                {
                    // Retry reloads through the activity's host. With no host the click has no
                    // effect.
                    activity.rewardVideoHelper.loadAd();
                }
            }
        }
    }

    /**
     * The lucky reward dialog.
     */
    public static class LuckyRewardDialogFragment extends ProTrialHost.LuckyDialogBase<BaseRewardVideoActivity>
    {
        @Override
        public final void onRewardClicked()
        {
            BaseRewardVideoActivity activity = (BaseRewardVideoActivity) getActivity();
            if (activity != null)
            {
                // The reward is granted directly, without an ad, and the dialog then closes
                // itself.
                activity.onRewardCompleted();
                dismiss();
            }
        }
    }

    /**
     * The load failed dialog.
     */
    public static class LoadFailedRewardDialogFragment extends ProTrialHost.LoadFailedDialogBase<BaseRewardVideoActivity>
    {
        @Override
        public final void onRetryClicked()
        {
            BaseRewardVideoActivity activity = (BaseRewardVideoActivity) getActivity();
            if (activity != null)
            {
                if (activity.rewardVideoHelper != null)
                {
                    activity.rewardVideoHelper.loadAd();
                }
            }
        }
    }

    /**
     * 返回奖励来源。
     */
    public abstract String getRewardSource();

    /**
     * 奖励完成通知。
     */
    public abstract void onRewardCompleted();

    /**
     * 当请求展示激励广告后发现没有广告时，通知 Activity 处理。
     */
    public abstract void onRewardAdUnavailable();

    public final void releaseRewardHelper()
    {
    }

    /**
     * 展示激励广告。
     */
    public final void showRewardVideoAd(String type, String guid)
    {
        // A null or empty value becomes "NA". The string switches below therefore never receive
        // null (that would throw NullPointerException), and "NA" matches no case, so only the
        // generic event is logged.
        if (TextUtils.isEmpty(type)) type = "NA";
        if (TextUtils.isEmpty(guid)) guid = "NA";

        // With no host (for example before onCreate) only a toast is shown.
        if (rewardVideoHelper != null)
        {
            // Readiness selects the show path, with show events, or the load path, with load
            // events.
            boolean isAdReady = AdsManager.getInstance().isRewardedReady();
            if (isAdReady)
            {
                EventTracker.getInstance().trackEvent("com_r_ads_show", androidx.activity.b_2.k("type", type, "guid", guid));

                // Adds a second, type-specific event. The four unlock_tool_* types share one event
                // name, and unknown types add nothing.
                switch (type)
                {
                    case "unlock_tool_sticker":
                        EventTracker.getInstance().trackEvent("watch_r_video_unlock_4_use", null);
                        break;
                    case "contains_vip_resource":
                        EventTracker.getInstance().trackEvent("watch_video_2_unlock_4_save", null);
                        break;
                    case "banner_vip_reward_tip":
                        EventTracker.getInstance().trackEvent("watch_video_edit_banner", null);
                        break;
                    case "edit_page_reward_tip":
                        EventTracker.getInstance().trackEvent("watch_video_edit_crown", null);
                        break;
                    case "unlock_tool_filter":
                        EventTracker.getInstance().trackEvent("watch_r_video_unlock_4_use", null);
                        break;
                    case "unlock_tool_layout":
                        EventTracker.getInstance().trackEvent("watch_r_video_unlock_4_use", null);
                        break;
                    case "unlock_tool_poster":
                        EventTracker.getInstance().trackEvent("watch_r_video_unlock_4_use", null);
                        break;
                    case "unlock_tool_background":
                        EventTracker.getInstance().trackEvent("watch_r_video_unlock_4_use", null);
                        break;
                    case "remove_watermark_result":
                        EventTracker.getInstance().trackEvent("watch_video_2_unlock_4_watermark_result", null);
                        break;
                    case "remove_watermark":
                        EventTracker.getInstance().trackEvent("watch_video_2_unlock_4_watermark", null);
                        break;
                }

                ProTrialHost helper = rewardVideoHelper;
                HashMap<String, Object> params = new HashMap<>();
                params.put("network_state", "NetworkConnected");
                EventTracker.getInstance().trackEvent("click_view_reward_video", params);
                // Readiness is checked again right before showing. If the ad is no longer ready,
                // the host loads instead of showing.
                if (AdsManager.getInstance().isRewardedReady())
                {
                    AdsManager adsManager = AdsManager.getInstance();
                    // The callback is created on this host instance (helper.new), so it is bound
                    // to that host.
                    ProTrialHost.RewardedAdCallback callback = helper.new RewardedAdCallback();
                    adsManager.showRewarded(helper.activity, helper.scene, callback);
                }
                else
                {
                    helper.loadAd();
                }
            }
            else
            {
                // The load path mirrors the show path with load_ event names. Here both watermark
                // types log the same event.
                EventTracker.getInstance().trackEvent("com_r_ads_load", androidx.activity.b_2.k("type", type, "guid", guid));

                switch (type)
                {
                    case "unlock_tool_sticker":
                        EventTracker.getInstance().trackEvent("load_r_video_unlock_4_use", null);
                        break;
                    case "contains_vip_resource":
                        EventTracker.getInstance().trackEvent("load_video_2_unlock_4_save", null);
                        break;
                    case "banner_vip_reward_tip":
                        EventTracker.getInstance().trackEvent("load_video_edit_banner", null);
                        break;
                    case "edit_page_reward_tip":
                        EventTracker.getInstance().trackEvent("load_video_edit_crown", null);
                        break;
                    case "unlock_tool_filter":
                        EventTracker.getInstance().trackEvent("load_r_video_unlock_4_use", null);
                        break;
                    case "unlock_tool_layout":
                        EventTracker.getInstance().trackEvent("load_r_video_unlock_4_use", null);
                        break;
                    case "unlock_tool_poster":
                        EventTracker.getInstance().trackEvent("load_r_video_unlock_4_use", null);
                        break;
                    case "unlock_tool_background":
                        EventTracker.getInstance().trackEvent("load_r_video_unlock_4_use", null);
                        break;
                    case "remove_watermark_result":
                        EventTracker.getInstance().trackEvent("load_video_2_unlock_4_watermark", null);
                        break;
                    case "remove_watermark":
                        EventTracker.getInstance().trackEvent("load_video_2_unlock_4_watermark", null);
                        break;
                }

                rewardVideoHelper.loadAd();
            }
        }
        else
        {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_ads_load_failed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // getRewardSource is called after super.onCreate, so a subclass must be able to answer it
        // at that point.
        String rewardSource = getRewardSource();
        // Initial reward video helper
        rewardVideoHelper = new ProTrialHost(this, rewardSource);
        // The listener is attached right after the host is created, before any request can be
        // made.
        rewardVideoHelper.listener = rewardVideoListener;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (rewardVideoHelper != null && rewardVideoHelper.hasPendingReward)
        {
            // The flag is cleared before the listener runs, so a pending reward is delivered once
            // per flag.
            rewardVideoHelper.hasPendingReward = false;
            if (rewardVideoHelper.listener != null)
            {
                ProTrialHost.logger.warn("onAdClosedAndRewarded in resume", null);
                rewardVideoHelper.listener.onAdClosedAndRewarded();
            }
        }
    }

}
