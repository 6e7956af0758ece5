// Stand-in for the Facebook SDK's com.facebook.internal.FetchedAppSettingsManager (not in the build): no app settings
// are ever fetched.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    public static final FetchedAppSettingsManager a = new FetchedAppSettingsManager();

    public static n_2 f(String applicationId, boolean forceRequery) {
        return null;
    }
}
