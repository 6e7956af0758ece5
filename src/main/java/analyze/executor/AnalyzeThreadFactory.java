/*
 * Creates every worker thread for the analysis pool, naming each AnalyzeWorkThread at normal
 * priority.
 */
package analyze.executor;

import java.util.concurrent.ThreadFactory;

public final class AnalyzeThreadFactory implements ThreadFactory {

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "AnalyzeWorkThread");
        thread.setPriority(Thread.NORM_PRIORITY);
        return thread;
    }
}
