// Stand-in for the ironSource SDK's com.ironsource.aj_2 (not served): no ad is ever loaded (no fill).
package com.ironsource;

public final class aj_2 {

    public static void b(aj_2 ad, com.ironsource.mediationsdk.logger.IronSourceError error) {
    }

    public static void c(aj_2 ad, com.unity3d.ironsourceads.interstitial.InterstitialAd interstitialAd) {
    }
}
