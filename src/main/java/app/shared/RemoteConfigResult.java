/*
 * Carries the callback of one remote config fetch. Whoever ends the fetch calls onComplete with
 * whether it succeeded.
 */
package app.shared;

/**
 * The end of a remote config fetch, handed to the callback that waits for it (openmeasurement.b_2
 * kind 9 reports it as done).
 */
public final class RemoteConfigResult {
    public final Callback callback;

    public RemoteConfigResult(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onComplete(boolean success);
    }
}
