/*
 * Receives the outcome of one AdMob interstitial load and writes it back into the owning provider.
 * A failure clears the stored ad and load time and hands doLoadAd to the provider's retry policy.
 * A success stores the ad, resets that policy, records the load time and notifies each registered
 * ad event listener.
 */
package app.ads.admob;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Iterator;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {

    public final AdmobInterstitialProvider owner;

    public InterstitialLoadListener(AdmobInterstitialProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        AdmobInterstitialProvider.LOG.error("==> onAdFailedToLoad, errorCode: " + loadAdError.getCode() +
                ", msg: " + loadAdError.getMessage() +
                ", retried: " + (long) owner.retryPolicy.retryCount, null);
        owner.interstitialAd = null;
        owner.loadStartTime = 0L;
        // The ad is cleared before the retry is scheduled, so the provider holds no stale ad while
        // it waits to reload.
        owner.retryPolicy.scheduleRetry(owner::doLoadAd);
    }

    @Override
    public final void onAdLoaded(final @NonNull InterstitialAd interstitialAd) {
        AdmobInterstitialProvider.LOG.debug("==> onAdLoaded");
        owner.interstitialAd = interstitialAd;
        owner.retryPolicy.reset();
        // elapsedRealtime is a monotonic clock, so the stored time is not affected by changes to
        // the wall clock.
        owner.lastShowTime = SystemClock.elapsedRealtime();
        owner.loadStartTime = 0L;

        final ArrayList<AdsManager.AdEventListener> listeners = owner.adsListener.listeners;
        if (!listeners.isEmpty()) {
            final Iterator<AdsManager.AdEventListener> iterator = listeners.iterator();
            AdsManager.AdEventListener listener;
            while (iterator.hasNext()) {
                listener = iterator.next();
                AdType type = AdType.Interstitial;
                // Listeners must not add or remove entries during onAdLoaded, or the iterator
                // throws ConcurrentModificationException.
                listener.onAdLoaded();
            }
        }
    }
}
