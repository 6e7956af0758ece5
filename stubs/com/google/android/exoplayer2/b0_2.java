// Stand-in for ExoPlayer's player implementation under its shrunk name com.google.android.exoplayer2.b0_2
// (the served ExoPlayer keeps these members private): the playback-info bookkeeping that the
// merged dispatcher reads and writes.
package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.List;

public class b0_2 {
    /** The player's class-init marker that its listener lambdas read first. */
    public static final int m0 = 0;
    /** Playback-info updates still to be acknowledged. */
    public int H;
    public int I;
    public boolean J;
    public int K;
    public Info j0 = new Info();
    public int k0;
    public long l0;
    public final List<Object> o = new ArrayList<>();
    public final Period n = new Period();

    /** Takes the new playback info; the stand-in player keeps it as its current one. */
    public void X(Info info, int timelineChangeReason, int playWhenReadyChangeReason, boolean seekProcessed,
                  boolean positionDiscontinuity, int discontinuityReason, long discontinuityWindowStartPositionUs,
                  int oldMaskingMediaItemIndex, boolean repeatCurrentMediaItem) {
        j0 = info;
    }

    public static final class d_2 {
        public Object b;
    }

    public static class Timeline {
        /** Whether the timeline is empty. */
        public boolean q() {
            return true;
        }

        public void h(Object periodUid, Period period) {
        }
    }

    public static final class Period {
        public long g;
    }

    public static final class PeriodId {
        public Object periodUid;

        public boolean isAd() {
            return false;
        }
    }

    public static final class Info {
        public Timeline a = new Timeline();
        public PeriodId b = new PeriodId();
        public long d;
        public long r;
    }
}
