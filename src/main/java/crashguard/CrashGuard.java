/*
 * A weak, synchronized set records the owners that have thrown: handleThrowable adds to it and
 * reports, and isDisabled reads it. Because the keys are weak, an owner that is no longer
 * referenced anywhere drops out rather than being kept alive. An owner that is a class stays
 * marked while the class stays loaded.
 */
package crashguard;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.log2.CrashReporter;
import app.log2.Logger;

/**
 * Guards optional code paths: once code owned by an object (or class) throws, the throwable is
 * reported instead of propagating, and the owner is marked as crashing so that callers skip it
 * from then on.
 */
public final class CrashGuard {
    private static final Logger LOG = Logger.forClass(CrashGuard.class);
    private static final Set<Object> crashing = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    /** Whether code owned by this object or class has crashed before and is to be skipped. */
    public static boolean isDisabled(Object owner) {
        // A null owner is never reported as disabled.
        return owner != null && crashing.contains(owner);
    }

    public static boolean isCrashing(Object owner) {
        return isDisabled(owner);
    }

    /** Marks the owner as crashing and reports the throwable. */
    public static void handleThrowable(Object owner, Throwable throwable) {
        // A null owner is still logged and reported, but it is not remembered.
        if (owner != null) {
            crashing.add(owner);
        }
        LOG.error("Disabled after a crash: " + owner, throwable);
        CrashReporter.getInstance().logException(throwable);
    }

    public static void handle(Object owner, Throwable throwable) {
        handleThrowable(owner, throwable);
    }
}
