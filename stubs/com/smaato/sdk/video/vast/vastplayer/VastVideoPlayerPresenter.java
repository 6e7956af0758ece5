// Stand-in for the Smaato SDK's VAST player presenter (the SDK is not served): no video ad is ever played (no fill).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class VastVideoPlayerPresenter {
    public static void c(VastVideoAdPlayerView view) {
    }
}
