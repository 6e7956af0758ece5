// Stand-in for the Verve/PubNative (HyBid) SDK's net.pubnative.lite.sdk.views.cta.HyBidCTAView (the
// SDK is not served): the call-to-action button of an ad. No ad fills here, so a tap has nothing
// to open and the button hides.
package net.pubnative.lite.sdk.views.cta;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class HyBidCTAView extends FrameLayout {

    public HyBidCTAView(Context context) {
        super(context);
    }

    public static void a(HyBidCTAView view, View clicked) {
        view.setVisibility(View.GONE);
    }

    public static void b(HyBidCTAView view, View clicked) {
        view.setVisibility(View.GONE);
    }
}
