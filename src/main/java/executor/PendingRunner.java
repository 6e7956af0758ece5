/*
 * An AtomicBoolean lets threads flip the flag atomically; for example, only one
 * compareAndSet(false, true) can succeed.
 */
package executor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps at most one run queued: pending is set when a run is posted and cleared when it starts.
 */
public final class PendingRunner {

    public final AtomicBoolean pending = new AtomicBoolean(false);
}
