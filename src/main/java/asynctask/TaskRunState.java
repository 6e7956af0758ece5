/*
 * Lets callers ask whether a task is currently running without knowing its concrete type.
 */
package asynctask;

public interface TaskRunState {
    boolean isRunning();
}
