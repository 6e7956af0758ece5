/*
 * Load callback for AdmobRewardedInterstitialProvider that writes each result back into the
 * provider's fields. On success it stores the ad, resets the retry state, stamps loadedTime,
 * clears the in-flight marker and notifies registry listeners. On failure it clears the ad and the
 * in-flight marker, then schedules tryLoadAd(false) through the provider's retry state.
 */
package app.ads.admob;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.ArrayList;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final AdmobRewardedInterstitialProvider provider;

    public RewardedInterstitialLoadCallback(AdmobRewardedInterstitialProvider admobRewardedInterstitialProvider) {
        super();
        this.provider = admobRewardedInterstitialProvider;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        AdmobRewardedInterstitialProvider.logger.error("==> onAdFailedToLoad, errorCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage(), null);
        // Both fields are cleared before the retry is scheduled, so while it waits the provider
        // holds no ad and has no load marked in flight.
        provider.rewardedInterstitialAd = null;
        provider.loadingStartTime = 0;
        provider.retryState.scheduleRetry(() -> provider.tryLoadAd(false));
    }

    @Override
    public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
        AdmobRewardedInterstitialProvider.logger.info("==> onAdLoaded");
        provider.rewardedInterstitialAd = rewardedInterstitialAd;
        // The back-off is reset on success, so a later failure starts again from the first retry.
        provider.retryState.reset();
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes, so the ad's
        // age stays measurable.
        provider.loadedTime = SystemClock.elapsedRealtime();
        provider.loadingStartTime = 0;
        final ArrayList<AdsManager.AdEventListener> listeners = provider.adsCore.listeners;
        if (!listeners.isEmpty()) {
            for (AdsManager.AdEventListener listener : listeners) {
                AdType type = AdType.Interstitial;
                listener.onAdLoaded();
            }
        }
    }
}
