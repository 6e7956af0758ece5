/*
 * Receives interstitial load results and writes them back into InterstitialAdProvider's shared
 * fields. On success it resets retries, stamps lastLoadTime, clears loadStartTime and notifies
 * every AdEventListener. On failure it clears loadStartTime and schedules another loadAdIfAllowed
 * through the provider's retry helper.
 */
package ads.max;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import ads.AdRetryHelper;
import com.velvotra.core.AdsManager;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.ArrayList;

public final class InterstitialLoadListener extends InterstitialAdProvider.AdLoadListener {

    public final InterstitialAdProvider provider;

    public InterstitialLoadListener(InterstitialAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onAdLoaded(@NonNull MaxAd ad) {
        InterstitialAdProvider.logger.debug("==> onAdLoaded, revenue: " + ad.getRevenue());
        final InterstitialAdProvider instance = this.provider;
        instance.retryCounter.reset();
        instance.lastLoadTime = SystemClock.elapsedRealtime();
        // Zeroing loadStartTime ends the one-minute in-progress window, so later loadAdIfAllowed
        // calls are not blocked.
        instance.loadStartTime = 0;

        ArrayList<AdsManager.AdEventListener> listeners = instance.adEventHolder.listeners;
        if (!listeners.isEmpty()) {
            for (AdsManager.AdEventListener listener : listeners) {
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public final void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        int errorCode = error.getCode();
        String errorMessage = error.getMessage();
        final InterstitialAdProvider instance = this.provider;

        InterstitialAdProvider.logger.error("==> onAdLoadFailed, errorCode: " + errorCode + ", message: " + errorMessage + ", retried: " + (long) instance.retryCounter.retryCount, null);
        // Cleared before scheduling, so the retry's loadAdIfAllowed call is not rejected as a load
        // still in progress.
        instance.loadStartTime = 0;
        // Unlike the success path, the retry count is not reset here; retryCounter keeps it across
        // failures.
        instance.retryCounter.scheduleRetry(new AdRetryHelper.RetryCallback() {
            @Override
            public void onRetry() {
                instance.loadAdIfAllowed();
            }
        });
    }
}
