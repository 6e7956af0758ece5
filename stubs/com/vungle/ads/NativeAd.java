// Stand-in for the Vungle SDK's com.vungle.ads.NativeAd (the SDK is not served); no native ad is ever
// loaded (no fill), so a click on its views has nothing to open.
package com.vungle.ads;

import android.view.View;

public class NativeAd extends BaseAd {
    public static void c(NativeAd ad, View view) {
    }
}
