/*
 * Keeps a count of started activities. Only a start that lifts the count from zero reads
 * app_session_count from the "main" preferences, stores it plus one, and passes the new number to
 * every delegate of ApplicationDelegateManager.instance as an AppLifecycleListener.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.application.ApplicationDelegateManager;

import app.startup.AppLifecycleListener;

/**
 * Counts the app's sessions: when the first screen starts while none was showing, a new session
 * begins; its number is kept in the "main" preferences and each application delegate hears of it.
 */
public final class SessionLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public int startedActivities = 0;

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // With the post-increment, the first start sees 0, goes on and leaves the count at 1; a
        // second activity starting while one is visible sees 1, returns and leaves 2.
        if (startedActivities++ > 0) {
            return;
        }
        Application application = activity.getApplication();
        int sessionCount = application.getSharedPreferences("main", Context.MODE_PRIVATE).getInt("app_session_count", 0) + 1;
        // apply writes in the background; delegates get the local value, so a stored 4 gives
        // session 5.
        application.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putInt("app_session_count", sessionCount).apply();
        ApplicationDelegateManager manager = ApplicationDelegateManager.instance;
        // Without a manager or a delegate list the count is still saved, but no delegate is told.
        if (manager != null && manager.delegates != null) {
            for (Object delegate : manager.delegates) {
                ((AppLifecycleListener) delegate).onAppSessionStart(application, sessionCount);
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The guard keeps the count from going below zero when a stop arrives without a matching
        // start.
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
