/*
 * Bridges AdsManager interstitial events to the app. A key_is_show_interstitial_ads flag in the
 * main preferences records whether an interstitial is on screen, the PromotionAdManager tracker
 * records success or failure, and the AdCloseCallback gets the final result. Showing sets the flag
 * to true, closing sets it to false, and a failed show leaves it unchanged. Tracker and listener
 * may each be null and are then skipped.
 */
package ads.helper;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;

public final class InterstitialAdCallback implements AdsManager.InterstitialAdListener {

    public final AdManager.AdCloseCallback listener;
    public final FragmentActivity activity;
    public final PromotionAdManager tracker;
    public final String sceneTrigger;

    public InterstitialAdCallback(
        FragmentActivity activity,
        PromotionAdManager tracker,
        AdManager.AdCloseCallback listener,
        String sceneTrigger
    ) {
        this.activity = activity;
        this.listener = listener;
        this.tracker = tracker;
        this.sceneTrigger = sceneTrigger;
    }

    @Override
    public final void onAdShowed() {
        AdManager.logger.debug("onAdShowed");

        ContextWrapper activity = this.activity;
        // Preferences are read through the activity's base context; apply() updates memory at once
        // and writes to disk in the background.
        SharedPreferences preferences = activity.getBaseContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        if (preferences == null) {
            editor = null;
        } else {
            editor = preferences.edit();
        }
        if (editor != null) {
            editor.putBoolean("key_is_show_interstitial_ads", true);
            editor.apply();
        }

        // Posts a runnable on the calling thread's Looper to run ten seconds after the ad appears.
        new Handler().postDelayed(new com.smaato.sdk.core.openmeasurement.c_2(activity, 9), 10 * 1000);

        if (listener != null) {
            listener.onAdShowed();
        }
    }

    @Override
    public final void onAdClosed() {
        AdManager.logger.debug("onAdClosed");

        SharedPreferences preferences = activity.getBaseContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        if (preferences == null) {
            editor = null;
        } else {
            editor = preferences.edit();
        }
        if (editor != null) {
            editor.putBoolean("key_is_show_interstitial_ads", false);
            editor.apply();
        }

        // Success is tracked before the caller is told, and true here means the ad was shown and
        // then closed.
        if (tracker != null) {
            tracker.trackShowSuccess(sceneTrigger);
        }
        if (listener != null) {
            listener.onResult(true);
        }
    }

    @Override
    public final void onAdFailedToShow(@Nullable String message) {
        // The SDK message is ignored: the failure is recorded under the fixed reason
        // failed_to_show and the caller receives false.
        AdManager.logger.debug("onAdFailedToShow");

        if (tracker != null) {
            tracker.trackShowFailed(sceneTrigger, "failed_to_show");
        }
        if (listener != null) {
            listener.onResult(false);
        }
    }
}
