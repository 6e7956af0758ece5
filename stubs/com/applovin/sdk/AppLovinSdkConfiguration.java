// Stand-in for AppLovin's com.applovin.sdk.AppLovinSdkConfiguration (not served): no server configuration, so the
// country code is empty and callers fall back to the device's locale.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    public String getCountryCode() {
        return "";
    }
}
