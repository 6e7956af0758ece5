// Stand-in for the Verve/PubNative (HyBid) SDK's net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast
// (the SDK is not served): the controls of a HyBid VAST video. No HyBid ad is ever loaded here.
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;

public class ViewControllerVast {
    public boolean muted;

    /** The mute control was tapped. */
    public static void c(ViewControllerVast controller, View view) {
        controller.muted = !controller.muted;
    }
}
