/*
 * Receives the final result of a rewarded interstitial load and writes it into the provider's
 * shared fields: the ad, the retry policy, and the load and show timestamps. On success the
 * provider's state is updated before every listener in its callback is told, so the listeners see
 * the finished state. On failure the stored ad is left as it was, and provider::doLoadAd goes to
 * the retry policy, which decides when the next attempt runs.
 */
package ads.max;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * The end of one load, after every line item was tried: a loaded ad is kept on the provider and
 * the listeners are told; a failure clears the loading time and schedules a retry.
 */
public final class RewardedInterstitialLoadHandler extends RewardedInterstitialAdLoadCallback {
    public final RewardedInterstitialProvider provider;

    public RewardedInterstitialLoadHandler(RewardedInterstitialProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
        RewardedInterstitialProvider.LOG.debug("==> onAdLoaded");
        provider.rewardedInterstitialAd = rewardedInterstitialAd;
        // The retry policy is reset on success, so the retry state built up by earlier failures
        // does not carry over into the next load.
        provider.retryPolicy.reset();
        // isAdReady counts the four hours from lastShownTime, so it is stamped with the load.
        provider.lastShownTime = SystemClock.elapsedRealtime();
        // lastLoadTime is cleared on both outcomes before anything else reacts to the result.
        provider.lastLoadTime = 0;
        for (AdsManager.AdEventListener listener : provider.callback.listeners) {
            // Listeners run only after the ad is stored on the provider, so any of them can
            // already read it.
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        RewardedInterstitialProvider.LOG.error("==> onAdFailedToLoad, errorCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage(), null);
        provider.lastLoadTime = 0;
        // Passing a method reference defers the reload, and the retry policy chooses when doLoadAd
        // runs again.
        provider.retryPolicy.scheduleRetry(provider::doLoadAd);
    }
}
