// Stand-in for HyBid's end card view (the SDK is not served): no ad is ever shown, so it has no end
// card to click.
package net.pubnative.lite.sdk.views.endcard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class HyBidEndCardView extends FrameLayout {
    public HyBidEndCardView(Context context) {
        super(context);
    }

    public static void b(HyBidEndCardView view, View clicked) {
    }

    public static void a(HyBidEndCardView view, View clicked) {
    }

    public static void c(HyBidEndCardView view, net.pubnative.lite.sdk.vpaid.CloseButtonListener listener) {
    }

    public static void d(HyBidEndCardView view, View clicked) {
    }
}
