// Stand-in for the Facebook SDK's com.facebook.FacebookSdk (not in the build): the program's merged dispatchers only
// implement its callback type (a_2).
package com.facebook;

public final class FacebookSdk {
    /** Whether the SDK may log app events; the stand-in logs none either way. */
    public static volatile boolean autoLogAppEventsEnabled;

    /** The app's Facebook id; the stand-in SDK has none. */
    public static String getApplicationId() {
        return null;
    }

    public static void c(boolean enabled) {
        autoLogAppEventsEnabled = enabled;
    }

    public interface a_2 {
    }

    /** Told once the SDK has initialized. */
    public interface b_2 {
        void onInitialized();
    }

    /** Initializes the SDK for the app; the stand-in keeps the context and reports at once. */
    public static void sdkInitialize(android.content.Context context, b_2 callback) {
        applicationContext = context.getApplicationContext();
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public static android.content.Context applicationContext;

    public static android.content.Context getApplicationContext() {
        return applicationContext;
    }
}
