/*
 * Sends material-usage records in the background. trackMaterial first requires the initialized
 * flag, then queues an ez instance built from this tracker and the arguments onto a one-thread
 * executor. Queued tasks therefore run one at a time, in the order they were submitted.
 */
package app.api;

import com.applovin.impl.ez;
import com.welvelix.photoeditor.main.model.MainItemType;

import app.log2.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MaterialTracker {
    public static final Logger logger = Logger.create(MaterialTracker.class);
    public static volatile MaterialTracker instance;
    /**
     * Core and maximum size are both 1 with an unbounded queue, so tasks are never rejected for
     * lack of room and they wait their turn in order.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES, new LinkedBlockingQueue(), new NamedThreadFactory(0));
    /**
     * Must be true before trackMaterial is called, or that method throws IllegalArgumentException.
     */
    public boolean initialized;
    public String sessionId;

    public static MaterialTracker getInstance() {
        if (instance == null) {
            synchronized (MaterialTracker.class) {
                if (instance == null) {
                    instance = new MaterialTracker();
                }
            }
        }
        return instance;
    }

    public void trackMaterial(MainItemType mainItemType, String groupGuid, String showGuid, String downloadPath) {
        if (!this.initialized) {
            throw new IllegalArgumentException("track not init!");
        }
        // The debug line is written on the caller's thread before the task is queued.
        logger.debug("post material data to server");
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        if (threadPoolExecutor != null) {
            // The record is posted on the single worker thread
            threadPoolExecutor.execute(new ez(this, mainItemType, groupGuid, showGuid, downloadPath, 2));
        }
    }
}
