// Stand-in for Firebase Performance's com.google.firebase.perf.config.RemoteConfigManager (not served): keeps whether the remote config fetch succeeded.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
    public boolean fetched;

    public static void a(RemoteConfigManager manager, Boolean success) {
        manager.fetched = Boolean.TRUE.equals(success);
    }
}
