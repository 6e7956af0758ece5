/*
 * Reads the test_enabled flag from the app_remote_config preference store, with false as the
 * default. KeyResolver.resolveKey receives this flag whenever a config key is resolved.
 */
package app.config2;

import android.app.Application;

import common.PreferenceStore;

public final class RemoteConfigDebug
{
    public static final PreferenceStore prefs;

    static
    {
        prefs = new PreferenceStore("app_remote_config");
    }

    public static boolean isTestEnabled(Application application)
    {
        return prefs.getBoolean(application, "test_enabled", false);
    }
}
