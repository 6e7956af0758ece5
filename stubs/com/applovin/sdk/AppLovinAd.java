// Stand-in for AppLovin's com.applovin.sdk.AppLovinAd (not served): the stand-in SDK never loads one.
package com.applovin.sdk;

public interface AppLovinAd {
}
