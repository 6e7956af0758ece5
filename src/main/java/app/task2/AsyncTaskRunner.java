/*
 * Runs AsyncTask instances on a shared thread pool instead of AsyncTask's default executor. The
 * pool keeps CPU count plus one core threads, can grow to twice that, and ends extra threads after
 * 3 idle seconds. Threads are created at maximum priority with numbered names.
 */
package app.task2;

import android.os.AsyncTask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncTaskRunner {
    public static final ThreadPoolExecutor EXECUTOR;

    static {
        final int threadCount = Runtime.getRuntime().availableProcessors() + 1;
        final ThreadFactory threadFactory = new ThreadFactory() {
            private final AtomicInteger threadCount = new AtomicInteger(1);
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "CustomAsyncTask #" + threadCount.getAndIncrement());
                thread.setPriority(Thread.MAX_PRIORITY);
                return thread;
            }
        };
        // ThreadPoolExecutor adds threads beyond the core only when this 32-slot queue is full. On
        // 4 CPUs that means 5 core threads, then 32 queued tasks, then up to 10 threads. A further
        // task is rejected by the default policy with RejectedExecutionException.
        final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(32);
        EXECUTOR = new ThreadPoolExecutor(
                threadCount,
                threadCount * 2,
                3L, TimeUnit.SECONDS,
                workQueue,
                threadFactory
        );
    }

    public static <Param, Progress, Result> void execute(
            AsyncTask<Param, Progress, Result> task,
            Param... params
    ) {
        // A null task is rejected here with IllegalArgumentException before reaching the executor.
        if (task == null) {
            throw new IllegalArgumentException("task can not be null");
        }
        task.executeOnExecutor(EXECUTOR, params);
    }
}
