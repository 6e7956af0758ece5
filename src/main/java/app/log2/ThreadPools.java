/*
 * Builds three thread pools when the class is first loaded. They differ only in thread priority
 * and in thread names, which are numbered from #1 per pool, such as ThreadPools:High #1. Only the
 * high-priority pool is kept, in executor.
 */
package app.log2;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPools {
    public static final ThreadPoolExecutor executor;

    static {
        // Pool sizes scale with the core count: on 4 cores, each pool has 5 core threads and a
        // maximum of 9.
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        ThreadFactory highFactory = new ThreadFactory() {
            public final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "ThreadPools:High #" + this.counter.getAndIncrement());
                thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            }
        };
        ThreadFactory normalFactory = new ThreadFactory() {
            public final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "ThreadPools:Normal #" + this.counter.getAndIncrement());
                thread.setPriority(Thread.NORM_PRIORITY);
                return thread;
            }
        };
        ThreadFactory lowFactory = new ThreadFactory() {
            public final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "ThreadPools:Low #" + this.counter.getAndIncrement());
                thread.setPriority(Thread.MIN_PRIORITY);
                return thread;
            }
        };
        LinkedBlockingQueue<Runnable> highQueue = new LinkedBlockingQueue<>();
        LinkedBlockingQueue<Runnable> normalQueue = new LinkedBlockingQueue<>();
        LinkedBlockingQueue<Runnable> lowQueue = new LinkedBlockingQueue<>();
        // With an unbounded LinkedBlockingQueue, a ThreadPoolExecutor queues tasks once the core
        // threads are busy and never adds threads up to the maximum, so the pool stays at its core
        // size. The one-second keep-alive applies only to threads above that size.
        executor = new ThreadPoolExecutor(availableProcessors + 1, availableProcessors * 2 + 1, 1L, TimeUnit.SECONDS, highQueue, highFactory);
        new ThreadPoolExecutor(availableProcessors + 1, availableProcessors * 2 + 1, 1L, TimeUnit.SECONDS, normalQueue, normalFactory);
        new ThreadPoolExecutor(availableProcessors + 1, availableProcessors * 2 + 1, 1L, TimeUnit.SECONDS, lowQueue, lowFactory);
    }
}
