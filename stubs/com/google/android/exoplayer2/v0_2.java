// Stand-in for ExoPlayer's internal PlaybackInfo under its shrunk name com.google.android.exoplayer2.v0_2 (the served
// ExoPlayer keeps it package-private): the player's state that its listeners are told about; f is the playback error.
package com.google.android.exoplayer2;

public final class v0_2 {
    public final PlaybackException f;

    public v0_2(PlaybackException playbackError) {
        this.f = playbackError;
    }
}
