// Stand-in for the ironSource SDK's com.ironsource.an_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.ironsource;

public final class an_2 {
    public static void P(an_2 ad, com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData data, com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder binder) {}
}
