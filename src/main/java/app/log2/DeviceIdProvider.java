/*
 * Produces one identifier per install, created lazily. The first call reads it from preferences,
 * or creates and stores it if absent, and later calls return the cached string. getDcid and getId
 * are plain aliases of getDeviceId.
 */
package app.log2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's DCID: a random id made on first use and kept in the app's preferences, so it stays
 * the same for this install and is sent with requests, purchases and tracking.
 */
public final class DeviceIdProvider {
    private static final String PREFS = "main";
    private static final String KEY = "dcid";
    private static String cachedId;

    /**
     * synchronized stops two concurrent first callers from each generating and storing a different
     * UUID.
     */
    public static synchronized String getDeviceId(Context context) {
        if (cachedId == null) {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String id = prefs.getString(KEY, null);
            // A stored empty string is treated like a missing value and replaced.
            if (id == null || id.isEmpty()) {
                // A UUID's 36 characters lose their four hyphens, leaving 32 hexadecimal digits.
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY, id).apply();
            }
            // Once cached, the id is never re-read from preferences in this process.
            cachedId = id;
        }
        return cachedId;
    }

    public static String getDcid(Context context) {
        return getDeviceId(context);
    }

    public static String getId(Context context) {
        return getDeviceId(context);
    }
}
