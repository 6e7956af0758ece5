// Stand-in for the ironSource SDK's com.ironsource.environment.thread.IronSourceThreadManager (not served): its work runs at once on the caller, so the latch is released right away.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {

    public static void b(Runnable task, CountDownLatch latch) {
        try {
            if (task != null) {
                task.run();
            }
        } finally {
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
