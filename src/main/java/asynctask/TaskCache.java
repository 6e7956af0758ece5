/*
 * Offers a static slot for holding one shared TaskCache object.
 */
package asynctask;

import android.util.SparseArray;

import java.util.ArrayList;

public final class TaskCache {
    public static TaskCache instance;

    public TaskCache() {
        new ArrayList();
        new SparseArray();
    }
}
