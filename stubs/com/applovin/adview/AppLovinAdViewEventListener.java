// Stand-in for the AppLovin SDK's com.applovin.adview.AppLovinAdViewEventListener (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
}
