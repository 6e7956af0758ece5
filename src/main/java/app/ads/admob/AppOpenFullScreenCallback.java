/*
 * Receives AdMob full-screen events for one showing of an app-open ad, created by
 * AdmobAppOpenAdProvider.onNativeAdRequested. It forwards them to the caller's optional listener
 * and to each registry listener, tagged with AdType.AppOpen, the scene and the per-show request
 * id. On show, dismiss and show failure it clears the provider's appOpenAd, so a used ad is not
 * shown again; dismiss and failure also start the next load through loadAppOpenAd.
 */
package app.ads.admob;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;

import app.tasks.NativeAdEventListener;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AdmobAppOpenAdProvider provider;
    /**
     * The caller's listener, possibly null; it is null-checked before each use.
     */
    public final AdsManager.AdActionListener listener;
    public final String scene;
    public final String requestId;
    public final AppOpenAd appOpenAd;

    public AppOpenFullScreenCallback(AdmobAppOpenAdProvider provider, NativeAdEventListener listener, String scene, String requestId, AppOpenAd appOpenAd) {
        super();
        this.provider = provider;
        this.listener = listener;
        this.scene = scene;
        this.requestId = requestId;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public void onAdClicked() {
        AdmobAppOpenAdProvider.LOG.info("==> onAdClicked");
        final ArrayList<AdsManager.AdEventListener> eventListeners = provider.listeners.listeners;
        if (!eventListeners.isEmpty()) {
            for (AdsManager.AdEventListener listener : eventListeners) {
                listener.onAdClick(AdType.AppOpen, scene, requestId);
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before reloading so isAdReady is false and loadAppOpenAd does not skip the load
        // as "already loaded".
        provider.appOpenAd = null;
        if (listener != null) {
            listener.onAdClosed();
        }
        provider.loadAppOpenAd();

        final ArrayList<AdsManager.AdEventListener> listeners = provider.listeners.listeners;
        if (!listeners.isEmpty()) {
            for (AdsManager.AdEventListener listener : listeners) {
                listener.onAdClosed(AdType.AppOpen, scene, requestId);
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        AdmobAppOpenAdProvider.LOG.error("==> onAdFailedToShowFullScreenContent, errCode: " + adError.getCode() + ", msg: " + adError.getMessage(), null);
        // A show failure notifies only the caller's listener, not the registry, and then reloads
        // under the usual guards.
        provider.appOpenAd = null;
        if (listener != null) {
            listener.onAdFailedToShow();
        }
        provider.loadAppOpenAd();

    }

    @Override
    public void onAdImpression() {
        AdmobAppOpenAdProvider.LOG.info("==> onAdImpression");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdmobAppOpenAdProvider.LOG.info("==> onAdShowedFullScreenContent, adUnitId: " + appOpenAd.getAdUnitId());
        // Cleared as soon as the ad appears, so any show request made while it is on screen fails
        // the readiness check.
        provider.appOpenAd = null;
        if (listener != null) {
            listener.onAdShowed();
        }

        final ArrayList<AdsManager.AdEventListener> listeners = provider.listeners.listeners;
        if (!listeners.isEmpty()) {
            for (AdsManager.AdEventListener listener : listeners) {
                listener.onAdShowed(AdType.AppOpen, scene, requestId);
            }
        }
    }
}
