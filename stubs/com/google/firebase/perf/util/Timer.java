// Stand-in for Firebase Performance's com.google.firebase.perf.util.Timer (firebase-perf, not served).
package com.google.firebase.perf.util;

import android.os.SystemClock;

public final class Timer {
    private final long startMicros = SystemClock.elapsedRealtimeNanos() / 1000L;

    /** Microseconds since this timer was made. */
    public long c() {
        return SystemClock.elapsedRealtimeNanos() / 1000L - startMicros;
    }
}
