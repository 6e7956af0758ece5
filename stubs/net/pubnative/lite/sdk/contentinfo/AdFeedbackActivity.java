// Stand-in for HyBid's ad feedback activity (the SDK is not served): when its feedback form
// cannot be expanded, the activity closes.
package net.pubnative.lite.sdk.contentinfo;

import android.app.Activity;

public class AdFeedbackActivity extends Activity {

    public static void a(AdFeedbackActivity activity) {
        activity.finish();
    }
}
