/*
 * Keeps one process-wide controller that observes the whole app's lifecycle through
 * ProcessLifecycleOwner and forwards each resume and pause of the app to every registered
 * AppStateListener. The instance registers itself once, when it is first built by getInstance.
 * Listeners are added directly to the public list and are called in insertion order.
 */
package com.velvotra.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;

import app.log2.Logger;

public class AdsAppStateController implements DefaultLifecycleObserver {

    @SuppressLint("StaticFieldLeak")
    public static volatile AdsAppStateController instance;

    public static final Logger logger = new Logger("AdsAppStateController");

    public final ArrayList<AppStateListener> listeners = new ArrayList<>();


    /**
     * Private, so only getInstance creates the controller, and the lifecycle registration here
     * happens at most once.
     */
    private AdsAppStateController() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public static AdsAppStateController getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building a controller and registering twice.
        if (instance == null) {
            synchronized (AdsAppStateController.class) {
                if (instance == null) {
                    instance = new AdsAppStateController();
                }
            }
        }

        return instance;
    }

    /**
     * Reads this process's own importance; both FOREGROUND and VISIBLE count, so an app whose
     * activity is visible but partly covered still returns true.
     */
    public static boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        return runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        logger.debug("==> onResume");
        // A listener that adds or removes itself from listeners inside this callback makes the
        // for-each loop throw ConcurrentModificationException.
        for (AppStateListener listener : listeners) {
            listener.onAppGoForeground();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        logger.debug("==> onPause");
        for (AppStateListener listener : listeners) {
            listener.onAppGoBackground();
        }
    }

    public interface AppStateListener {
        void onAppGoBackground();

        void onAppGoForeground();
    }

}
