// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinAdLoadListener (not served): no ad is ever loaded (no fill).
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
}
