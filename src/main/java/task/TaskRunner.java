/*
 * Declares only Action; execute takes no argument and returns a plain Object, so callers cast the
 * result.
 */
package task;

/**
 * Runs an action off the caller's thread and hands back what it computed.
 */
public final class TaskRunner {

    /** The work a task runs; its result goes to the task's caller. */
    public interface Action {
        Object execute();
    }
}
