// Stand-in for HyBid's rewarded video activity (the SDK is not served): no rewarded ad is ever
// loaded (no fill), so the activity never plays one.
package net.pubnative.lite.sdk.rewarded.activity;

import android.app.Activity;

public class VastRewardedActivity extends Activity {
    public static void c(VastRewardedActivity activity) {
        activity.finish();
    }
}
