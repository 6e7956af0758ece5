/*
 * Handles native load results for NativeAdProvider. On success it stores the ad and timestamps in
 * the provider and notifies every AdEventListener. It then pops the newest presenter from
 * NativeAdPresenterRegistry; if that presenter is a NativeAdPresenter, it gets the ad and the
 * provider starts loading the next one. On failure it clears the ad and load time and schedules
 * loadAdIfAllowed through the retry helper.
 */
package ads.max;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.AdRetryHelper;
import com.velvotra.core.AdsManager;
import com.velvotra.core.NativeAdPresenterRegistry;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.ArrayList;
import java.util.Stack;

public final class NativeAdLoadListener extends MaxNativeAdListener {

    public final NativeAdProvider provider;

    public NativeAdLoadListener(NativeAdProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, @NonNull MaxAd ad) {
        NativeAdProvider.logger.debug("==> onNativeAdLoaded, revenue: " + ad.getRevenue());
        final NativeAdProvider instance = this.provider;
        // Stored before dispatch so that, if no presenter is waiting, the ad stays in the provider
        // for onNativeAdReady to hand out later.
        instance.nativeAd = ad;
        instance.retryCounter.reset();
        instance.loadedTime = SystemClock.elapsedRealtime();
        instance.loadStartTime = 0;

        ArrayList<AdsManager.AdEventListener> adEventListeners = instance.adEventHolder.listeners;
        if (!adEventListeners.isEmpty()) {
            for (AdsManager.AdEventListener listener : adEventListeners) {
                listener.onAdLoaded();
            }
        }

        // Hand the freshly loaded ad to the most recent presenter waiting for one
        Stack<AdsManager.BaseNativeAdPresenter> nativeAdPresenters = NativeAdPresenterRegistry.getInstance().presenters;
        // pop removes the presenter from the stack, so each waiting presenter gets at most one ad
        // from this path; an empty stack leaves the ad in the provider.
        AdsManager.BaseNativeAdPresenter peek = nativeAdPresenters.isEmpty() ? null : nativeAdPresenters.pop();
        if (peek instanceof NativeAdPresenter) {
            ((NativeAdPresenter) peek).bindNativeAd(ad, instance.nativeAdLoader, null);
            // Ownership passes to the presenter; clearing both fields makes isAdReady false so the
            // following loadAdIfAllowed is not skipped.
            instance.nativeAd = null;
            instance.nativeAdLoader = null;

            instance.loadAdIfAllowed();
        }
    }

    @Override
    public final void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        NativeAdProvider.logger.debug("==> onNativeAdLoadFailed, code: " + error.getCode() + ", msg: " + error.getMessage());
        final NativeAdProvider instance = this.provider;

        instance.nativeAd = null;
        // Cleared so the scheduled retry is not blocked by the one-minute in-progress check.
        instance.loadStartTime = 0;
        instance.retryCounter.scheduleRetry(new AdRetryHelper.RetryCallback() {

            @Override
            public void onRetry() {
                instance.loadAdIfAllowed();
            }
        });
    }
}
