/*
 * A single no-argument callback, fired once a job has completed successfully.
 */
package callback;

/**
 * Told when a job has finished well; the save result page shows its result on it.
 */
public interface SuccessCallback {
    void onSuccess();
}
