// Stand-in for Twitter Kit's tweet video view (the SDK is not served): no tweet video is ever shown,
// so it is never playing.
package com.twitter.sdk.android.tweetui.internal;

public final class VideoView {
    private boolean playing;

    /** Whether the video is playing. */
    public boolean b() {
        return playing;
    }

    /** Pauses. */
    public void d() {
        playing = false;
    }

    /** Starts. */
    public void f() {
        playing = true;
    }
}
