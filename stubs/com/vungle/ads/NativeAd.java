// Stand-in for the Vungle SDK's com.vungle.ads.NativeAd (the SDK is not served); no native ad is ever
// loaded (no fill).
package com.vungle.ads;

import android.view.View;

public class NativeAd extends BaseAd {
    /** The ad view's call-to-action click (app.dialog3.ClickAction's default case); with no ad loaded there is nothing to open. */
    public static void c(NativeAd ad, View view) {
    }

    /** The ad options (privacy) icon's click (app.adapter.ClickDispatcher kind 25); with no ad loaded there is nothing to open. */
    public static void d(NativeAd ad, View view) {
    }
}
