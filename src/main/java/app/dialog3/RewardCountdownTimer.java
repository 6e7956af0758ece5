/*
 * Counts down three seconds in one-second ticks and writes the remaining seconds into countText.
 * When the count ends it logs an event, shows an app-open ad if AdsManager reports one ready, and
 * tells the owning UnlockVipDialog that the countdown has finished. Both callbacks return without
 * effect once the owner is detached from its activity, and both cast that activity to
 * EditToolBarActivity.
 */
package app.dialog3;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.RewardAdFailListener;
import tracking.EventTracker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class RewardCountdownTimer extends CountDownTimer {

    public final TextView countText;
    public final View hostView;
    public final UnlockVipDialog owner;

    public RewardCountdownTimer(UnlockVipDialog owner, TextView countText, View hostView) {
        // 3s
        super(3000, 1000);
        this.owner = owner;
        this.countText = countText;
        this.hostView = hostView;
    }

    @Override
    public final void onFinish() {
        EditToolBarActivity activity = (EditToolBarActivity) owner.getActivity();
        if (activity != null) {
            EventTracker.getInstance().trackEvent("watch_reward_inters_save", null);
            AdsManager.AppOpenAdController ad = AdsManager.getInstance().appOpenController;
            // The ad is shown only when ready. With no mediation or ad instance, the failure is
            // told directly.
            if (ad != null && ad.isAdReady()) {
                AdsManager adsManager = AdsManager.getInstance();
                RewardAdFailListener callback = new RewardAdFailListener(activity);
                if (adsManager.adSdk != null) {
                    AdsManager.AppOpenAdController rewardedAd = adsManager.appOpenController;
                    if (rewardedAd != null) {
                        rewardedAd.showAppOpenAd(activity, callback);
                    } else {
                        callback.onRewardAdFailed();
                    }
                } else {
                    callback.onRewardAdFailed();
                }
            }
            // Runs whether or not an ad was ready or shown; when none is ready, no failure
            // callback fires either.
            owner.onCountdownFinished(activity);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        EditToolBarActivity activity = (EditToolBarActivity) owner.getActivity();
        if (activity == null) {
            return;
        }
        // Integer division truncates: 2500 ms left gives 2, and anything under 1000 ms gives 0,
        // which is raised to 1 so the text never reads zero seconds.
        int seconds = (int) (millisUntilFinished / 1000);
        if (seconds == 0) seconds = 1;
        String contentText = hostView.getContext().getString(R.string.dialog_unlock_vip_confirm, seconds);
        countText.setText(contentText);
    }

}
