// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.ironsource.mediationsdk.ads.nativead;

public final class AdapterNativeAdData {
}
