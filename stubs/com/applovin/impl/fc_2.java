// Stand-in for the AppLovin SDK's com.applovin.impl.fc_2 (not served): postbacks are never sent.
package com.applovin.impl;

public final class fc_2 {

    public static void C(com.applovin.sdk.AppLovinPostbackListener listener, String url) {
    }

    public static void j(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView view) {
    }
}
