// Stand-in for the Smaato SDK's VAST player presenter's view listener (the SDK is not served): no
// video ad is ever played (no fill).
package com.smaato.sdk.video.vast.vastplayer;

public final class VastVideoPlayerPresenter$c {
    public final VastVideoPlayerPresenter this$0;

    public VastVideoPlayerPresenter$c(VastVideoPlayerPresenter presenter) {
        this.this$0 = presenter;
    }
}
