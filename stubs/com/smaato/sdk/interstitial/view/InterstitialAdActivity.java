// Stand-in for the Smaato SDK's com.smaato.sdk.interstitial.view.InterstitialAdActivity (not served): the interstitial's
// screen and its close button; no interstitial is ever shown.
package com.smaato.sdk.interstitial.view;

import android.app.Activity;
import android.view.View;

public class InterstitialAdActivity extends Activity {
    public View closeButton;

    /** A callback of the screen, holding the screen it belongs to. */
    public static final class a {
        public final InterstitialAdActivity this$0;

        public a(InterstitialAdActivity activity) {
            this.this$0 = activity;
        }
    }

    public static void a(InterstitialAdActivity activity, android.view.View view) {}
}
