/*
 * Takes the test native ad's load result and sends it back to the debug screen. On success it
 * gives the activity's native presenter the container from the constructor and calls showAd. On
 * failure it logs and shows a toast.
 */
package com.welvelix.common.ad.debug;

import android.view.ViewGroup;
import android.widget.Toast;

import lib.common.core.ads.presenter.AdPresenterCallback;

/** Shows the test native ad in the test screen's container once it loads. */
public final class NativeAdTestCallback implements AdPresenterCallback {
    public final AdsDebugTestAdsActivity activity;
    public final ViewGroup adContainer;

    public NativeAdTestCallback(AdsDebugTestAdsActivity activity, ViewGroup adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdLoaded(String provider) {
        AdsDebugTestAdsActivity.log.debug("onNativeAdLoaded, provider: " + provider);
        // A null native presenter on the activity means the loaded ad is only logged and not
        // displayed.
        if (activity.nativeAdPresenter != null) {
            // Setting the container right before showAd makes the presenter render into the view
            // this callback was built with.
            activity.nativeAdPresenter.adContainer = adContainer;
            activity.nativeAdPresenter.showAd(activity);
        }
    }

    @Override
    public void onAdError() {
        AdsDebugTestAdsActivity.log.debug("onNativeAdError");
        Toast.makeText(activity, "onNativeAdError", Toast.LENGTH_SHORT).show();
    }
}
