/*
 * Creates threads for executors, named and prioritized by type: 0 gives "TrackManagerThread" at
 * normal priority, and any other value gives "EditProcessWorkerThread" at maximum priority.
 */
package app.api;

import app.log2.Logger;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final int type;

    public NamedThreadFactory(int type) {
        this.type = type;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (type) {
            case 0:
                Thread thread = new Thread(runnable, "TrackManagerThread");
                thread.setPriority(Thread.NORM_PRIORITY);
                return thread;
            // Every non-zero type lands here, not only 1.
            default:
                Logger logger = EditToolBarActivity.LOG;
                Thread thread1 = new Thread(runnable, "EditProcessWorkerThread");
                thread1.setPriority(Thread.MAX_PRIORITY);
                return thread1;
        }
    }
}
