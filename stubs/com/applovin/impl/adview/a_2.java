// Stand-in for the AppLovin SDK's com.applovin.impl.adview.a_2 (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.impl.adview;

public final class a_2 {
    public static void q(a_2 view, com.applovin.sdk.AppLovinAd ad) {}
}
