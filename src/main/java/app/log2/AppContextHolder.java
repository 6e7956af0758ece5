/*
 * Static holders for the application context under several names, plus a main-thread Handler. post
 * sends work to that handler and execute sends it to ThreadPools.executor. Every field is null
 * until assigned, so post must not run before handler is set.
 */
package app.log2;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

/**
 * Holds the application (under the names its callers use) and a main-thread handler;
 * CoreApplication.onCreate fills them.
 */
public final class AppContextHolder {
    public static Application application;
    public static Application app;
    public static Context context;
    public static Context appContext;
    public static Handler handler;

    /** Runs the task on the main thread. */
    public static void post(Runnable runnable) {
        handler.post(runnable);
    }

    /** Runs the task on the shared background pool. */
    public static void execute(Runnable runnable) {
        ThreadPools.executor.execute(runnable);
    }
}
