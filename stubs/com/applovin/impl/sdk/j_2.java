// Stand-in for the AppLovin SDK's com.applovin.impl.sdk.j_2 (not served): no SDK settings are kept.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class j_2 {

    public static void m(j_2 sdk, String key) {
    }

    /** The SDK's initialization finished: the listener gets the (empty) configuration. */
    public static void o(j_2 sdk, AppLovinSdk.SdkInitializationListener listener) {
        if (listener != null) {
            listener.onSdkInitialized(AppLovinSdk.getInstance(null).getConfiguration());
        }
    }
}
