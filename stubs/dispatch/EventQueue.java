// Stand-in for Google datatransport's SynchronizationGuard (datatransport is not on the build), under the name that the
// program's merged dispatcher uses: runs a task under the store's lock.
package dispatch;

public final class EventQueue {

    /**
     * Object lock, not SQLiteEventStore's database transaction.
     */
    public synchronized Object runCriticalSection(ExecutableTask task) {
        return task.execute();
    }

    public interface ExecutableTask {
        Object execute();
    }
}
