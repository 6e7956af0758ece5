// Stand-in for ExoPlayer's internal player under its shrunk name com.google.android.exoplayer2.f0_2
// (the served ExoPlayer keeps it private): its playback-info update message.
package com.google.android.exoplayer2;

public final class f0_2 {

    public static final class d_2 {
        public b0_2.Info b;
        public int c;
        public boolean d;
        public int e;
        public boolean f;
        public int g;
    }
}
