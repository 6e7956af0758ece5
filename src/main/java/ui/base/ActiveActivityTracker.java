/*
 * Lazily created process-wide set of the ThinkActivity instances that are created and not yet
 * destroyed.
 */
package ui.base;

import java.util.HashSet;

public final class ActiveActivityTracker {

    public static ActiveActivityTracker instance;

    /**
     * Double-checked locking: the class lock is taken only while instance is still null.
     */
    public static ActiveActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActiveActivityTracker.class) {
                if (instance == null) {
                    instance = new ActiveActivityTracker();
                }
            }
        }
        return instance;
    }


    public final HashSet activities = new HashSet<>(4);
}
