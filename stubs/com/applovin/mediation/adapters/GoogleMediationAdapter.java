// Stand-in for AppLovin's Google mediation adapter com.applovin.mediation.adapters.GoogleMediationAdapter (not served):
// it never shows an ad, so no paid event or reward ever reaches it; the forwards do nothing.
package com.applovin.mediation.adapters;

import android.util.Log;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class GoogleMediationAdapter {

    public void log(String message) {
        Log.d("GoogleMediationAdapter", message);
    }

    /** Forwards a banner's paid event to MAX. */
    public static void a(GoogleMediationAdapter adapter, MaxAdapterResponseParameters parameters, String adFormat, AdValue adValue) {
    }

    /** Forwards an interstitial's paid event to MAX. */
    public static void h(GoogleMediationAdapter adapter, MaxAdapterResponseParameters parameters, String adFormat, AdValue adValue) {
    }

    /** Forwards a rewarded ad's paid event to MAX. */
    public static void j(GoogleMediationAdapter adapter, MaxAdapterResponseParameters parameters, String adFormat, AdValue adValue) {
    }

    /** Forwards an earned reward to MAX. */
    public static void c(GoogleMediationAdapter adapter, String adUnitId, RewardItem rewardItem) {
    }

    /** Forwards a native ad's paid event to MAX. */
    public static void f(GoogleMediationAdapter adapter, MaxAdapterResponseParameters parameters, String adFormat, AdValue adValue) {
    }
}
