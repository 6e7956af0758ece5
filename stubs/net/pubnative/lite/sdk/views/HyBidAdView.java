// Stand-in for HyBid's banner view (the SDK is not served): no banner is ever loaded (no fill).
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.widget.FrameLayout;

public class HyBidAdView extends FrameLayout {
    public HyBidAdView(Context context) {
        super(context);
    }

    public static void a(HyBidAdView view) {
    }

    public static void b(HyBidAdView view) {
    }
}
