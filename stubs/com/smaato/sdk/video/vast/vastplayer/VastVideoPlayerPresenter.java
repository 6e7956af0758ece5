// Stand-in for the Smaato SDK's VAST player presenter (the SDK is not served): no video ad is ever played (no fill).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.lang.ref.WeakReference;

public final class VastVideoPlayerPresenter {
    public final StateMachine vastVideoPlayerStateMachine = new StateMachine();
    public final WeakReference<VastVideoAdPlayerView> vastVideoPlayerViewReference = new WeakReference<>(null);

    public static void c(VastVideoAdPlayerView view) {
    }

    /** The player's states; with no ad playing no event changes anything. */
    public static final class StateMachine {
        public void onEvent(VastPlayerEvent event) {
        }
    }
}
