/*
 * A lazily created singleton that forwards exceptions to Firebase Crashlytics once a sink is
 * assigned.
 */
package app.log2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;

public final class CrashReporter {
    public static final Logger LOG = Logger.forClass(CrashReporter.class);
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile CrashReporter instance = null;
    public CrashReporter.ReportSink sink;

    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }

        return instance;
    }

    public final void logException(Throwable e) {
        // While sink is null, as it is after construction, exceptions are dropped and nothing
        // reaches Crashlytics.
        if (this.sink != null) {
            Logger logger = ApplicationDelegateManager.LOGGER;
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /** The same as logException; some callers use this name. */
    public final void report(Throwable e) {
        logException(e);
    }

    public interface ReportSink {
    }
}
