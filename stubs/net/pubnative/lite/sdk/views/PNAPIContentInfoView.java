// Stand-in for the Verve/PubNative SDK's net.pubnative.lite.sdk.views.PNAPIContentInfoView (the SDK
// is not served): the ad-info badge, which here never opens, so closing it has nothing to fold.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PNAPIContentInfoView extends FrameLayout {

    public PNAPIContentInfoView(Context context) {
        super(context);
    }

    public void closeLayout() {
    }

    public static void b(PNAPIContentInfoView infoView, View view) {
        infoView.closeLayout();
    }
}
