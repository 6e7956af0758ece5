// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd (not served): no native ad is ever loaded (no fill).
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class LevelPlayNativeAd {

    public static void c(LevelPlayNativeAd ad, AdInfo info) {
    }
}
