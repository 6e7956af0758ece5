/*
 * Runs analysis tasks one at a time, in the order they are submitted, on a single pooled worker
 * thread from AnalyzeThreadFactory.
 */
package analyze.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AnalyzeExecutor {

    public static volatile AnalyzeExecutor instance;

    public final ThreadPoolExecutor executor;


    public AnalyzeExecutor() {
        // The queue is unbounded, so a submission is never rejected because the queue is full; it
        // simply waits behind earlier tasks.
        executor = new ThreadPoolExecutor(1, 1,
                5, TimeUnit.MINUTES,
                new LinkedBlockingQueue<>(),
                new AnalyzeThreadFactory());
    }

}
