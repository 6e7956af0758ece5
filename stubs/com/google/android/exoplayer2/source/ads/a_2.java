// Stand-in for ExoPlayer's AdPlaybackState under its shrunk name com.google.android.exoplayer2.source.ads.a_2: one ad
// group (a_3), which the program's merged dispatcher rebuilds from a Bundle.
package com.google.android.exoplayer2.source.ads;

import android.net.Uri;

public final class a_2 {

    /**
     * Holds fields only; ExoPlayer's ad group also has query and copy methods such as withAdCount,
     * which are absent here.
     */
    public static final class a_3 implements com.google.android.exoplayer2.g_2 {
        public final long timeUs;
        public final int count;
        public final int originalCount;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;
        public final long contentResumeOffsetUs;
        public final boolean isServerSideInserted;

        public a_3(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs,
                   long contentResumeOffsetUs, boolean isServerSideInserted) {
            this.timeUs = timeUs;
            this.count = count;
            this.originalCount = originalCount;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeOffsetUs = contentResumeOffsetUs;
            this.isServerSideInserted = isServerSideInserted;
        }
    }
}
