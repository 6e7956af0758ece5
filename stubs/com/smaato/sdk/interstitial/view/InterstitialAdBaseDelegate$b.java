// Stand-in for the Smaato SDK's interstitial delegate state table (the SDK is not served).
package com.smaato.sdk.interstitial.view;

public final class InterstitialAdBaseDelegate$b {
    public static int b;
}
