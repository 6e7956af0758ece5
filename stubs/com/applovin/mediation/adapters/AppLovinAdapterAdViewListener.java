// Stand-in for AppLovin's com.applovin.mediation.adapters.AppLovinAdapterAdViewListener (not served): no AppLovin ad view
// ever loads, so its posted step has no ad to hand on.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public final class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
