// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.vastplayer.VideoPlayerView (not served): no video is ever
// played, so the stand-in's step has nothing to update.
package com.smaato.sdk.video.vast.vastplayer;

public final class VideoPlayerView {
    public static void l(VideoPlayerView view) {
    }
}
