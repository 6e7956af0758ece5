// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.AppLovinAdServiceImpl (not served): no ad is ever loaded (no fill).
package com.applovin.impl.sdk;

public final class AppLovinAdServiceImpl {

    public static void d(com.applovin.sdk.AppLovinAdLoadListener listener, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
