// Stand-in for HyBid's rewarded activity (the SDK is not served): no rewarded ad is ever loaded
// (no fill); a tap on its close button just closes the activity.
package net.pubnative.lite.sdk.rewarded.activity;

import android.app.Activity;

public class HyBidRewardedActivity extends Activity {

    public void closeButtonClicked() {
        finish();
    }
}
