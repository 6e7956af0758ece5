/*
 * Relays AdMob callbacks for one banner to the caller's BannerAdListener and to every listener in
 * the provider's registry. A failed load reaches only the caller's listener, an impression reaches
 * both, and loads and clicks reach only the registry. onAdLoaded replaces the provider's
 * requestId, so later impressions and clicks carry the id of the newest load.
 */
package app.ads.admob;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.UUID;

public final class AdmobBannerListener extends AdListener {

    public final AdmobBannerAdProvider adProvider;
    public final String scene;
    /**
     * May be null; each use is null-checked, so a caller can skip per-banner callbacks.
     */
    public final AdsManager.BannerAdListener listener;

    public AdmobBannerListener(AdmobBannerAdProvider adProvider, String scene, AdsManager.BannerAdListener listener) {
        this.adProvider = adProvider;
        this.scene = scene;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        AdmobBannerAdProvider.logger.error("==> onAdFailedToLoad, errorCode: " + adError.getCode() + ", msg: " + adError.getMessage() + ", scene: " + scene, null);
        if (listener != null) {
            listener.onAdFailedToShow();
        }
    }

    @Override
    public void onAdImpression() {
        AdmobBannerAdProvider.logger.debug(new StringBuilder("==> onAdImpression, scene: ").append(scene).toString());
        if (listener != null) {
            listener.onAdShowed();
        }

        // Reads requestId at impression time, so it carries the id set by the latest onAdLoaded on
        // this provider.
        adProvider.listenerHolder.forEach(adEventListener -> {
            adEventListener.onAdImpression(AdType.Banner, scene, adProvider.requestId);
        });
    }

    @Override
    public void onAdLoaded() {
        AdmobBannerAdProvider.logger.debug("==> onAdLoaded, scene: " + scene);
        // The id lives on the provider, so a load in any banner it created renews the id used by
        // all of them.
        adProvider.requestId = UUID.randomUUID().toString();
        ArrayList<AdsManager.AdEventListener> listeners = adProvider.listenerHolder.listeners;
        // onAdLoaded takes no arguments, so registry listeners learn neither the scene nor the
        // request id from this call.
        if (!listeners.isEmpty()) {
            for (AdsManager.AdEventListener adEventListener : listeners) {
                AdType type = AdType.Interstitial;
                adEventListener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdClicked() {
        AdmobBannerAdProvider.logger.debug("==> onAdClicked");
        ArrayList<AdsManager.AdEventListener> listeners = adProvider.listenerHolder.listeners;
        if (!listeners.isEmpty()) {
            for (AdsManager.AdEventListener adEventListener : listeners) {
                // Clicks are reported through onAdClicked with the banner type, scene and
                // current request id.
                adEventListener.onAdClicked(AdType.Banner, scene, adProvider.requestId);
            }
        }
    }
}
