package app.log2;

import android.app.Application;
import android.os.Handler;

/** Holds the application and a main-thread handler; CoreApplication.onCreate fills both. */
public final class AppContextHolder {
    public static Application application;
    public static Handler handler;
}
