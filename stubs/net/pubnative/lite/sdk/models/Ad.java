// Stand-in for HyBid's net.pubnative.lite.sdk.models.Ad (the SDK is not served): no ad is ever loaded
// (no fill), so there is no content-info icon whose click would open anything.
package net.pubnative.lite.sdk.models;

import android.view.View;

public class Ad {
    public static void a(ContentInfoIconAction action, View view) {
    }

    public static void d(ContentInfoIconAction action, View view) {
    }

    public static void e(ContentInfoIconAction action, View view) {
    }
}
