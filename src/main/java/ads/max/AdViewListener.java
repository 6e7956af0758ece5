/*
 * Relays banner events from one MaxAdView, tied to one scene, to two kinds of receiver: the
 * optional per-banner callback and the listener registry held by the provider that created it. On
 * each load it makes a new impression id, which it stores on the provider and attaches to the
 * view. Later click reports read that id back from the provider. Display, click and load events go
 * out, while hide, expand and collapse are only logged.
 */
package ads.max;

import androidx.annotation.NonNull;

import app.ads.admob.AdapterCallback;
import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public final class AdViewListener implements MaxAdViewAdListener {
    public final MaxAdView view;

    public final String scene;

    /**
     * The provider is shared by every listener it creates, so its impressionId field is written
     * here on each load and read on each click.
     */
    public final MaxBannerProvider provider;

    /**
     * May be null; each use below checks it before calling.
     */
    public final AdsManager.BannerAdListener callback;

    public AdViewListener(MaxBannerProvider provider, String scene, MaxAdView view, AdsManager.BannerAdListener listener) {
        this.provider = provider;
        this.scene = scene;
        this.view = view;
        this.callback = listener;
    }

    @Override
    public void onAdLoaded(@NonNull final MaxAd ad) {
        MaxBannerProvider.LOG.debug("==> onAdLoaded, scene: " + this.scene + ", revenue: " + ad.getRevenue());
        // A fresh random id is made for every load, not once per view, and is both put on the
        // provider for click reports and set on the view as a local extra parameter.
        String impressionId = UUID.randomUUID().toString();
        this.provider.impressionId = impressionId;
        this.view.setLocalExtraParameter("impression_id", impressionId);
        // Only the registry listeners hear about a load; the per-banner callback gets no load
        // event.
        ArrayList<AdsManager.AdEventListener> listeners = this.provider.adConfig.listeners;
        if (!listeners.isEmpty()) {
            Iterator<AdsManager.AdEventListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                AdsManager.AdEventListener listener = iterator.next();
                AdType type = AdType.Interstitial;
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdLoadFailed(@NonNull final String adUnitId, @NonNull final MaxError error) {
        MaxBannerProvider.LOG.debug("==> onAdLoadFailed, errCode: " + error.getCode() + ", errMsg: " + error.getMessage() + ", scene: " + this.scene);
        AdsManager.BannerAdListener listener = this.callback;
        if (listener != null) {
            // A load failure reaches the callback as onAdFailedToShow, the same signal the
            // provider sends when its pre-checks refuse a banner.
            listener.onAdFailedToShow();
        }
    }

    @Override
    public void onAdDisplayed(@NonNull final MaxAd ad) {
        MaxBannerProvider.LOG.debug("==> onAdDisplayed, scene: " + this.scene);
        AdsManager.BannerAdListener listener = this.callback;
        if (listener != null) {
            listener.onAdShowed();
        }
        // The registry is then visited with an AdapterCallback built from this listener and its
        // scene.
        this.provider.adConfig.forEach(new AdapterCallback(1, this, this.scene));
    }

    @Override
    public void onAdDisplayFailed(@NonNull final MaxAd ad, @NonNull final MaxError error) {
        MaxBannerProvider.LOG.debug("==> onAdDisplayFailed, errCode: " + error.getCode() + ", errMsg: " + error.getMessage() + ", scene: " + this.scene);
        AdsManager.BannerAdListener listener = this.callback;
        if (listener != null) {
            listener.onAdFailedToShow();
        }
    }

    @Override
    public void onAdClicked(@NonNull final MaxAd ad) {
        MaxBannerProvider.LOG.debug("==> onAdClicked, scene: " + this.scene);
        // The id sent is whatever the provider holds now: the one from the latest onAdLoaded of
        // any banner from that provider, or its initial random id if none has loaded yet.
        this.provider.adConfig.forEach(listener -> listener.onAdClicked(AdType.Banner, this.scene, this.provider.impressionId));
    }

    @Override
    public void onAdHidden(@NonNull final MaxAd ad) {
        // No listener or callback is told about hiding.
        MaxBannerProvider.LOG.debug("==> onAdHidden, scene: " + this.scene);
    }

    @Override
    public void onAdExpanded(@NonNull final MaxAd ad) {
        MaxBannerProvider.LOG.debug("==> onAdExpanded");
    }

    @Override
    public void onAdCollapsed(@NonNull final MaxAd ad) {
        MaxBannerProvider.LOG.debug("==> onAdCollapsed");
    }
}
