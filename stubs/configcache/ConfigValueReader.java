// Stands in for Firebase Remote Config's ConfigGetParameterHandler (firebase-config is not served):
// reads a key from the activated values, then from the defaults.
package configcache;

import android.util.Log;

import com.google.firebase.remoteconfig.internal.b_2;

import java.util.regex.Pattern;

public final class ConfigValueReader {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public static final int SOURCE_STATIC = 0;
    public static final int SOURCE_DEFAULT = 1;
    public static final int SOURCE_REMOTE = 2;

    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;

    public ConfigValueReader(ConfigCache activeCache, ConfigCache defaultsCache) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
    }

    public static final class Value {
        public final String value;
        public final int source;

        public Value(String value, int source) {
            this.value = value;
            this.source = source;
        }
    }

    public static String getStringFromCache(ConfigCache cache, String key) {
        b_2 container = cache.getContainer();
        if (container == null || container.b == null || !container.b.has(key)) {
            return null;
        }
        return container.b.optString(key, null);
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /**
     * Empty here, unlike ConfigGetParameterHandler, which passes the key and active values to its
     * registered listeners.
     */
    public void notifyValueRead(b_2 container, String key) {
    }

    public String getString(String key) {
        String active = getStringFromCache(activeCache, key);
        if (active != null) {
            notifyValueRead(activeCache.getContainer(), key);
            return active;
        }
        String defaultValue = getStringFromCache(defaultsCache, key);
        if (defaultValue != null) {
            return defaultValue;
        }
        logMissingValue(key, "String");
        return "";
    }

    public Value getValue(String key) {
        String active = getStringFromCache(activeCache, key);
        if (active != null) {
            notifyValueRead(activeCache.getContainer(), key);
            return new Value(active, SOURCE_REMOTE);
        }
        String defaultValue = getStringFromCache(defaultsCache, key);
        if (defaultValue != null) {
            return new Value(defaultValue, SOURCE_DEFAULT);
        }
        logMissingValue(key, "FirebaseRemoteConfigValue");
        return new Value("", SOURCE_STATIC);
    }
}
