// Stand-in for the Verve/PubNative (HyBid) SDK's net.pubnative.lite.sdk.models.Ad (the SDK is not
// served): only the static click hook that the program's merged click listener calls.
package net.pubnative.lite.sdk.models;

import android.view.View;

public class Ad {
    /** The content-info icon was tapped: its action runs. */
    public static void e(ContentInfoIconAction action, View view) {
        action.onIconClick(view);
    }
}
