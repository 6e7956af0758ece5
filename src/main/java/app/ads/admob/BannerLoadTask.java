/*
 * Runnable built by AdmobBannerAdProvider that configures and loads an AdMob banner inside a
 * container. It adds the view, sizes an anchored adaptive banner from the container width in dp,
 * installs the listener and the revenue reporter, then requests the ad. The width is read when run
 * executes, so a container that has not been measured yet gives a width of 0.
 */
package app.ads.admob;

import android.os.Bundle;
import android.view.ViewGroup;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public final class BannerLoadTask implements Runnable {

    public final AdmobBannerAdProvider provider;
    public final AdView adView;
    public final String adUnitId;
    public final ViewGroup container;
    public final String scene;
    public final AdsManager.BannerAdListener bannerConfig;

    public BannerLoadTask(AdmobBannerAdProvider provider, AdView adView, String adUnitId, ViewGroup container, String scene, AdsManager.BannerAdListener bannerConfig) {
        this.provider = provider;
        this.adView = adView;
        this.adUnitId = adUnitId;
        this.container = container;
        this.scene = scene;
        this.bannerConfig = bannerConfig;
    }

    @Override
    public void run() {
        final AdmobBannerAdProvider provider = this.provider;
        final BaseAdView bannerView = adView;
        bannerView.setAdUnitId(adUnitId);
        final ViewGroup container = this.container;
        container.addView(bannerView);
        // Converts pixels to dp; for example, 1080 px at density 3.0 gives 360 dp, and the int
        // cast drops any fraction.
        float density = container.getResources().getDisplayMetrics().density;
        int adWidth = (int) (container.getWidth() / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(provider.context, adWidth);
        AdmobBannerAdProvider.logger.info("adContainer.width: " + container.getWidth() + ", adSize: " + adSize);
        bannerView.setAdSize(adSize);
        bannerView.setAdListener(new AdmobBannerListener(provider, scene, bannerConfig));
        // The lambda reads provider.requestId when a paid event fires, not when the banner is
        // loaded.
        bannerView.setOnPaidEventListener(adValue -> FilterLoader.reportAdRevenue(provider.context, AdType.Banner,
                adUnitId, bannerView.getResponseInfo(), adValue, scene, provider.requestId, provider.listenerHolder));
        // A null listener means an ordinary banner without the collapsible extra.
        boolean collapsible = bannerConfig != null && bannerConfig.isCollapsible();
        AdRequest.Builder builder = new AdRequest.Builder();
        if (collapsible) {
            // Ask AdMob for a collapsible banner anchored at the bottom
            Bundle bundle = new Bundle();
            bundle.putString("collapsible", "bottom");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
        }
        bannerView.loadAd(builder.build());
    }
}
