/*
 * Takes the test banner's load result and sends it back to the debug screen. On success it hands
 * the activity's banner presenter the container from the constructor and shows the ad. On failure
 * it logs and shows a toast.
 */
package com.welvelix.common.ad.debug;

import android.view.ViewGroup;
import android.widget.Toast;

import lib.common.core.ads.presenter.AdPresenterCallback;

/** Shows the test banner in the test screen's container once it loads. */
public final class BannerAdTestCallback implements AdPresenterCallback {
    public final AdsDebugTestAdsActivity activity;
    public final ViewGroup adContainer;

    public BannerAdTestCallback(AdsDebugTestAdsActivity activity, ViewGroup adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded(String provider) {
        AdsDebugTestAdsActivity.log.debug("onBannerAdLoaded, provider: " + provider);
        // When the activity's banner presenter field is null, nothing is shown and the load is
        // only logged.
        if (activity.bannerAdPresenter != null) {
            // The container is assigned just before showAd, so the ad is drawn into the view
            // passed to this callback.
            activity.bannerAdPresenter.adContainer = adContainer;
            activity.bannerAdPresenter.showAd(activity);
        }
    }

    @Override
    public void onAdError() {
        AdsDebugTestAdsActivity.log.debug("onBannerAdError");
        Toast.makeText(activity, "onBannerAdError", Toast.LENGTH_SHORT).show();
    }
}
