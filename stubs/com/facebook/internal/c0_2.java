// Stand-in for the Facebook SDK's internal utility com.facebook.internal.c0_2 (not in the build): runs a task off the
// calling thread.
package com.facebook.internal;

import java.util.concurrent.Executors;

public final class c0_2 {

    public static void L(Runnable task) {
        Executors.newSingleThreadExecutor().execute(task);
    }
}
