// Stand-in for ExoPlayer's playlist timeline under its shrunk name com.google.android.exoplayer2.z0_2
// (the served ExoPlayer keeps it private): its per-source timelines.
package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.List;

public final class z0_2 extends b0_2.Timeline {
    public final List<Object> l = new ArrayList<>();

    @Override
    public boolean q() {
        return l.isEmpty();
    }
}
