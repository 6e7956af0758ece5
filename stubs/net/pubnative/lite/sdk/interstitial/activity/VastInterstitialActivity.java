// Stand-in for the Verve/PubNative SDK's VastInterstitialActivity (the SDK is not served): no
// interstitial is ever shown, so its delayed close step has nothing to do.
package net.pubnative.lite.sdk.interstitial.activity;

import android.app.Activity;

public class VastInterstitialActivity extends Activity {

    public static void c(VastInterstitialActivity activity) {
    }
}
