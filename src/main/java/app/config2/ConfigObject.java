/*
 * Wraps one JSON object and reads typed values from it through a shared ConfigReader. The reader
 * picks the actual key, trying condition entries and then language or region variants, and returns
 * the raw value. Each getter converts that raw value to the requested type and falls back to the
 * caller's default when the value is missing or cannot be converted.
 */
package app.config2;

import androidx.annotation.NonNull;

import app.log2.Logger;

import org.json.JSONObject;

public final class ConfigObject {
    public static final Logger log = new Logger("");
    public final JSONObject json;
    public final ConfigReader reader;

    public ConfigObject(ConfigReader reader, JSONObject json) {
        this.json = json;
        this.reader = reader;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // Null is passed as the default so a missing key reaches the resolver as null, which it
        // treats as unset and answers with defaultValue.
        String resolved = reader.resolveString(json, key, null);
        return reader.resolver.getBoolean(resolved, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        Object raw = reader.resolveValue(key, json);
        Integer i = null;
        if (raw instanceof Integer) {
            i = (Integer) raw;
        } else if (raw instanceof Number) {
            i = ((Number) raw).intValue();
        } else if (raw instanceof String) {
            try {
                // Numeric strings go through double and are truncated toward zero, so "3.9" gives
                // 3 and "-2.5" gives -2, while text like "abc" gives the default.
                i = (int) Double.parseDouble((String) raw);
            } catch (NumberFormatException e) {
                // not a number, fall back to the default value
            }
        }
        return i != null ? i : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object raw = reader.resolveValue(key, json);
        Long l = null;
        if (raw instanceof Long) {
            l = (Long) raw;
        } else if (raw instanceof Number) {
            l = ((Number) raw).longValue();
        } else if (raw instanceof String) {
            try {
                // Same double route as getInt, so "1.5e3" gives 1500.
                l = (long) Double.parseDouble((String) raw);
            } catch (NumberFormatException e) {
                // not a number, fall back to the default value
            }
        }
        return l != null ? l : defaultValue;
    }

    public String getString(String key) {
        return reader.resolveString(json, key, null);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return reader.resolveString(json, key, defaultValue);
    }

    public ConfigObject getObject(String key) {
        Object value = reader.resolveValue(key, json);
        // A missing key or any non-object value, such as a JSON array, yields null instead of an
        // exception.
        JSONObject obj = (value instanceof JSONObject) ? (JSONObject) value : null;
        return (obj != null) ? new ConfigObject(reader, obj) : null;
    }

    @NonNull
    @Override
    public String toString() {
        return json.toString();
    }
}
