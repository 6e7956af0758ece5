// Stand-in for the Verve/PubNative (HyBid) SDK's net.pubnative.lite.sdk.models.ContentInfoIconAction
// (the SDK is not served): what a tap on an ad's content-info icon does. No HyBid ad is ever
// loaded here, so no icon is shown and none is tapped.
package net.pubnative.lite.sdk.models;

import android.view.View;

public class ContentInfoIconAction {
    /** Tells the icon's listener of the tap. */
    public void onIconClick(View view) {
    }
}
