/* Stand-in for the Smaato SDK (com.smaato.sdk), which the Maven registry does not serve: only the members
 * that the program's files and the SDK classes merged into them call. */
package com.smaato.sdk.core.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class Threads {
    private Threads() {
    }

    /** Throws unless called on the thread of the handler's looper. */
    public static void ensureHandlerThread(@NonNull Handler handler) {
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler's thread");
        }
    }

    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    /** Runs the work unless the shared flag says it was cancelled. */
    public static void c(Runnable work, java.util.concurrent.atomic.AtomicBoolean cancelled) {
        if (!cancelled.get()) {
            work.run();
        }
    }
}
