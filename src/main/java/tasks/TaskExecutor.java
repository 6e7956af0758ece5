/*
 * Declares only ErrorCallback, whose parameter type is Exception, so an Error cannot be passed
 * through it.
 */
package tasks;

/**
 * Callbacks of tasks run in the background.
 */
public final class TaskExecutor {

    /**
     * Receives the exception a task threw instead of letting it reach the thread.
     */
    public interface ErrorCallback {

        void onError(Exception e);
    }
}
