// Stand-in for Twitter Kit's video control bar (the SDK is not served); b is the video it controls.
package com.twitter.sdk.android.tweetui.internal;

public final class VideoControlView {
    public Object b;

    /** Refreshes the play/pause state shown. */
    public void c() {
    }
}
