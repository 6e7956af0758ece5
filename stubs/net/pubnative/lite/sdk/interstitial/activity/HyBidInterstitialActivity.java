// Stand-in for HyBid's interstitial activity (the SDK is not served): no interstitial is ever
// loaded (no fill); a tap on its close button just closes the activity.
package net.pubnative.lite.sdk.interstitial.activity;

import android.app.Activity;

public class HyBidInterstitialActivity extends Activity {

    public void closeButtonClicked() {
        finish();
    }
}
