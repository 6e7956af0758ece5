// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinAd (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.sdk;

public interface AppLovinAd {
}
