/*
 * No-op implementation of every AppLifecycleListener callback, so initializers such as
 * AdsInitializer and AppStartupInitializer override only the stages they handle.
 */
package app.startup;

import android.app.Application;

public class AppLifecycleAdapter implements AppLifecycleListener {
    @Override
    public void onAppCreate(Application application) {}

    @Override
    public void onSetupFinished() {}

    @Override
    public void onRemoteConfigReady(Application application) {}

    @Override
    public void onRemoteConfigRefreshed(Application application) {}

    @Override
    public void onAppSessionStart(Application application, int sessionCount) {}

    @Override
    public void onProgress(Application application, int total, int finished) {}
}
