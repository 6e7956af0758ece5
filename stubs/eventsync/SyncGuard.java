// Stand-in for an SDK's result callback (the SDK is not on the build), under the name that the program's merged
// dispatcher uses.
package eventsync;

public final class SyncGuard {

    public interface ParseResultHandler {
        void invoke(Object result);
    }
}
