// Stand-in for the Smaato SDK's com.smaato.sdk.interstitial.view.InterstitialAdActivity (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.smaato.sdk.interstitial.view;

public class InterstitialAdActivity extends android.app.Activity {
    public static void a(InterstitialAdActivity activity, android.view.View view) {}
}
