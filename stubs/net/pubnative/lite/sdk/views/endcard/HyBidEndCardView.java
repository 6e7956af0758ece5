// Stand-in for the Verve/PubNative (HyBid) SDK's net.pubnative.lite.sdk.views.endcard.HyBidEndCardView
// (the SDK is not served): the end card after a HyBid video ad. No HyBid ad is ever loaded here.
package net.pubnative.lite.sdk.views.endcard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class HyBidEndCardView extends FrameLayout {
    public HyBidEndCardView(Context context) {
        super(context);
    }

    /** The end card was tapped: it closes. */
    public static void a(HyBidEndCardView endCard, View view) {
        endCard.setVisibility(View.GONE);
    }
}
