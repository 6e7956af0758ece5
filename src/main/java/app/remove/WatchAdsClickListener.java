/*
 * Handles the watch-ads tap in RemoveLimitDialog. It records one more reward-ad use, tracks the
 * click and dismisses the dialog, then starts the ad flow on the host RemoveFragment. The removal
 * goes through the ad presenter when a rewarded ad is ready, or through a loading interstitial
 * with a close listener. When neither ad can be shown, it runs directly.
 */
package app.remove;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ads.helper.AdManager;
import app.ads.admob.CloseActionListener;
import tracking.EventTracker;
import com.welvelix.photoeditor.main.model.MainItemType;

public final class WatchAdsClickListener implements View.OnClickListener {
    public final RemoveLimitDialog dialog;
    public final long shownCount;

    public WatchAdsClickListener(RemoveLimitDialog dialog, long shownCount) {
        this.dialog = dialog;
        this.shownCount = shownCount;
    }

    @Override
    public final void onClick(View v) {
        final int defaultCode = RemoveLimitDialog.defaultCode;
        RemoveLimitDialog dialog = this.dialog;
        final Context activity = dialog.getActivity();

        MainItemType mainItemType = MainItemType.REMOVE;
        // The count is stored before any ad is shown, so the quota advances even if no ad plays.
        final long nextCount = shownCount + 1L;

        if (mainItemType != null) {
            String key = String.format("watch_reward_ads_times_%s_%s", mainItemType.getItemTypeName(), "WatchRewardAds");
            // Uses the same preferences file and key format that RemoveLimitDialog reads.
            SharedPreferences prefs = activity.getSharedPreferences("save_times_limit", 0);
            SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
            if (editor != null) {
                editor.putLong(key, nextCount);
                editor.apply();
            }
        }


        EventTracker.getInstance().trackEvent("CLK_TrialRemoveLimit", null);


        // The dialog is dismissed first, and its listener field is still read afterwards.
        dialog.dismissAllowingStateLoss();



        RemoveLimitDialog.DismissCallback callback = dialog.listener;
        if (callback != null) {
            TaskCallback _callback = (TaskCallback) callback;
            AdManager.showInterstitial("I_AIFunctionStart");
            RemoveFragment removeFragment = _callback.fragment;
            removeFragment.adPresenter.getClass();
            boolean rewardedShown = com.velvotra.core.AdsManager.getInstance().isRewardedReady();

            // If no rewarded ad is ready and no interstitial may be shown, the removal runs at
            // once with the fragment's rewardFlag.
            if (rewardedShown) {
                removeFragment.adPresenter.proceed();
            } else {
                removeFragment.adPresenter.getClass();
                boolean exists = AdManager.canShowInterstitial(removeFragment.hostContext, "I_AIFunctionStart");
                if (exists) {
                    FragmentActivity requireActivity = removeFragment.getActivity();
                    CloseActionListener listener = new CloseActionListener(_callback, 17);
                    AdManager.showWithLoading(requireActivity, null, listener, "I_AIFunctionStart");
                } else {
                    RemoveFragment.handleRemoveAfterReward(removeFragment, removeFragment.rewardFlag);
                }
            }
        }

    }
}
