// Stand-in for the ExoPlayer internals under shrunk names (the served ExoPlayer keeps them private)'s com.google.android.exoplayer2.audio.b_2 (not served): the audio sink event relay.
package com.google.android.exoplayer2.audio;

public final class b_2 {

    public static final class a_2 {
        public final Listener b;

        public a_2(Listener listener) {
            this.b = listener;
        }
    }

    public interface Listener {
        void i(@androidx.annotation.Nullable Exception e);

        default void d(String decoderName) {
        }
    }
}
