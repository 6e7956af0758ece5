/*
 * Reports the test interstitial's outcome on the debug screen with a log line and a short toast.
 * Unlike the banner and native callbacks, the shown code never displays the loaded ad here.
 */
package com.welvelix.common.ad.debug;

import android.widget.Toast;

import lib.common.core.ads.presenter.AdPresenterCallback;

/** Tells the test screen how the test interstitial's load went. */
public final class InterstitialAdTestCallback implements AdPresenterCallback {
    /**
     * The screen that is used as the toast context for both outcomes.
     */
    public final AdsDebugTestAdsActivity activity;

    public InterstitialAdTestCallback(AdsDebugTestAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(String provider) {
        AdsDebugTestAdsActivity.log.debug("onInterstitialAdLoaded, provider: " + provider);
        Toast.makeText(activity, "onInterstitialAdLoaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdError() {
        AdsDebugTestAdsActivity.log.debug("onInterstitialAdError");
        Toast.makeText(activity, "onInterstitialAdError", Toast.LENGTH_SHORT).show();
    }
}
