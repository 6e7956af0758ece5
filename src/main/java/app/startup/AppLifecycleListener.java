/*
 * Callbacks a startup component receives: app creation, setup end, remote config ready and
 * refreshed, session start, and progress counts.
 */
package app.startup;

import android.app.Application;

public interface AppLifecycleListener {
    void onAppCreate(Application application);
    void onSetupFinished();
    void onRemoteConfigReady(Application application);
    void onRemoteConfigRefreshed(Application application);
    void onAppSessionStart(Application application, int sessionCount);
    void onProgress(Application application, int total, int finished);
}
