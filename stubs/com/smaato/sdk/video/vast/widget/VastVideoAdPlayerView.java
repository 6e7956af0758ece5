// Stand-in for the Smaato SDK's VAST player view (the SDK is not served): no video ad is ever shown (no fill).
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class VastVideoAdPlayerView extends FrameLayout {
    public VastVideoAdPlayerView(Context context) {
        super(context);
    }

    public void showProgressIndicator(boolean show) {
    }

    public static void d(VastVideoAdPlayerView view) {
    }
}
