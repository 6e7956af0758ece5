/*
 * A lazily created, process-wide registry of running tasks keyed by id, built in getInstance with
 * a null check before and after taking the class lock.
 */
package asynctask;

import java.util.HashMap;

public final class TaskRegistry {
    public static TaskRegistry instance;
    /**
     * BaseAsyncTask fills this map with task id strings as keys and weak references to the tasks
     * as values.
     */
    public final HashMap tasks;

    public TaskRegistry() {
        tasks = new HashMap();
    }

    public static TaskRegistry getInstance() {
        TaskRegistry taskRegistry;
        if (instance == null) {
            synchronized (TaskRegistry.class) {
                if (instance == null) {
                    instance = new TaskRegistry();
                }
            }
        }
        taskRegistry = instance;
        return taskRegistry;
    }
}
