// Stand-in for ExoPlayer's Bundleable under its shrunk name com.google.android.exoplayer2.g_2 (the served ExoPlayer
// keeps the real name): a value that its creator rebuilds from a Bundle.
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface g_2 {

    /** Rebuilds a value from the Bundle that it was written to. */
    interface a_2 {
        Object h(Bundle bundle);
    }
}
