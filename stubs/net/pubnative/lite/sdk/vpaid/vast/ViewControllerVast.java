// Stand-in for HyBid's VAST view controller (the SDK is not served): no video ad is ever loaded
// (no fill), so its buttons have nothing to control.
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;

public final class ViewControllerVast {
    public static void a(ViewControllerVast controller, View view) {
    }

    public static void b(ViewControllerVast controller, View view) {
    }

    public static void c(ViewControllerVast controller, View view) {
    }
}
