// Stand-in for the Smaato SDK's interstitial delegate (the SDK is not served): no interstitial is ever loaded (no fill).
package com.smaato.sdk.interstitial.view;

import com.smaato.sdk.core.util.fi.Consumer;

public class InterstitialAdBaseDelegate {
    public static void f(Consumer consumer) {
    }

    public static void h(InterstitialAdBaseDelegate delegate) {
    }
}
