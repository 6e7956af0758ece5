/*
 * Every read first checks RemoteConfigHelper.isReady; when the helper is not ready the key is
 * logged and the read returns false, 0.0 or null. Most reads pass the key through resolveKey, and
 * hasKey must know the key before its value is read from the helper's Firebase Remote Config value
 * reader. Boolean and double reads look in the active cache first and then in the defaults cache,
 * and only a hit in the active cache is reported through notifyValueRead. String, array and object
 * reads go through the reader's getString.
 */
package app.config2;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log2.Logger;
import configcache.ConfigCache;
import configcache.ConfigValueReader;

public final class FirebaseConfigSource extends AppConfigSource {
    @Override
    public final void onRefreshed() {
        Logger logger = RemoteConfigHelper.logger;
    }

    @Override
    public final boolean hasKey(String str) {
        // Passes the key to the helper as given.
        return RemoteConfigHelper.hasKey(str);
    }

    @Override
    public final boolean getBoolean(String str) {
        boolean result = false;
        if (RemoteConfigHelper.isReady()) {
            if (RemoteConfigHelper.hasKey(str)) {
                ConfigValueReader reader = RemoteConfigHelper.firebaseRemoteConfig.valueReader;
                ConfigCache activeCache = reader.activeCache;
                String activeValue = ConfigValueReader.getStringFromCache(activeCache, str);
                // An active value counts only when it matches TRUE_PATTERN or FALSE_PATTERN; a
                // value matching neither falls through to the defaults.
                Pattern falsePattern = ConfigValueReader.FALSE_PATTERN;
                Pattern truePattern = ConfigValueReader.TRUE_PATTERN;
                if (activeValue != null) {
                    if (truePattern.matcher(activeValue).matches()) {
                        reader.notifyValueRead(activeCache.getContainer(), str);
                        return true;
                    }
                    if (falsePattern.matcher(activeValue).matches()) {
                        reader.notifyValueRead(activeCache.getContainer(), str);
                        return false;
                    }
                }
                // fall back to the default values
                String defaultValue = ConfigValueReader.getStringFromCache(reader.defaultsCache, str);
                // With no default, or a default matching neither pattern, the miss is logged and
                // false is returned.
                if (defaultValue == null) {
                    ConfigValueReader.logMissingValue(str, "Boolean");
                } else if (truePattern.matcher(defaultValue).matches()) {
                    result = true;
                } else if (!falsePattern.matcher(defaultValue).matches()) {
                    ConfigValueReader.logMissingValue(str, "Boolean");
                }
            }
        } else {
            RemoteConfigHelper.logger.debug("Frc is not ready, key:".concat(str));
        }
        return result;
    }

    @Override
    public final double getDouble(String str) {
        double result = 0.0d;
        if (RemoteConfigHelper.isReady()) {
            // The resolved key, not the caller's, is the one checked and read.
            String resolveKey = RemoteConfigHelper.resolveKey(str);
            if (RemoteConfigHelper.hasKey(resolveKey)) {
                ConfigValueReader reader = RemoteConfigHelper.firebaseRemoteConfig.valueReader;
                ConfigCache activeCache = reader.activeCache;
                com.google.firebase.remoteconfig.internal.b_2 activeContainer = activeCache.getContainer();
                Double activeValue = null;
                // A null active container counts as no value.
                if (activeContainer != null) {
                    try {
                        // JSONObject.getDouble throws for an absent key or a value it cannot turn
                        // into a number; a numeric string such as "1.5" is accepted.
                        activeValue = activeContainer.b.getDouble(resolveKey);
                    } catch (JSONException e) {
                        // absent or not a number
                    }
                }
                if (activeValue != null) {
                    reader.notifyValueRead(activeCache.getContainer(), resolveKey);
                    result = activeValue.doubleValue();
                } else {
                    // fall back to the default values
                    Double defaultValue = null;
                    com.google.firebase.remoteconfig.internal.b_2 defaultsContainer =
                            reader.defaultsCache.getContainer();
                    if (defaultsContainer != null) {
                        try {
                            defaultValue = defaultsContainer.b.getDouble(resolveKey);
                        } catch (JSONException e) {
                            // absent or not a number
                        }
                    }
                    if (defaultValue != null) {
                        result = defaultValue;
                    } else {
                        // Neither cache has a usable number, so the miss is logged and 0.0 is
                        // returned.
                        ConfigValueReader.logMissingValue(resolveKey, "Double");
                    }
                }
            }
        } else {
            RemoteConfigHelper.logger.debug(android.support.v4.media.session.StringConcatHelper.e("Frc is not ready. Key:", str));
        }
        return result;
    }

    @Override
    public final JSONArray getJSONArray(String str) {
        JSONArray array = null;
        if (RemoteConfigHelper.isReady()) {
            String resolveKey = RemoteConfigHelper.resolveKey(str);
            if (RemoteConfigHelper.hasKey(resolveKey)) {
                String value = RemoteConfigHelper.firebaseRemoteConfig.valueReader.getString(resolveKey);
                try {
                    // The raw string must parse as a JSON array; a parse failure is logged and
                    // gives null, the same result as an unknown key.
                    array = new JSONArray(value);
                } catch (JSONException e) {
                    RemoteConfigHelper.logger.error(null, e);
                }
            }
        } else {
            RemoteConfigHelper.logger.debug("Frc is not ready. Key:" + str);
        }
        return array;
    }

    @Override
    public final JSONObject getJSONObject(String str) {
        JSONObject object = null;
        if (RemoteConfigHelper.isReady()) {
            String resolveKey = RemoteConfigHelper.resolveKey(str);
            if (RemoteConfigHelper.hasKey(resolveKey)) {
                String value = RemoteConfigHelper.firebaseRemoteConfig.valueReader.getString(resolveKey);
                try {
                    // The same goes for an object; getStringMap in the base class turns a null
                    // here into an empty map.
                    object = new JSONObject(value);
                } catch (JSONException e) {
                    RemoteConfigHelper.logger.error(null, e);
                }
            }
        } else {
            RemoteConfigHelper.logger.debug("Frc is not ready. Key:".concat(str));
        }
        return object;
    }

    @Override
    public final long getLong(String str) {
        return RemoteConfigHelper.getLong(str);
    }

    @Override
    public final String getString(String str) {
        String result = null;
        if (RemoteConfigHelper.isReady()) {
            String resolveKey = RemoteConfigHelper.resolveKey(str);
            if (RemoteConfigHelper.hasKey(resolveKey)) {
                String value = RemoteConfigHelper.firebaseRemoteConfig.valueReader.getString(resolveKey);
                // Surrounding whitespace is trimmed, so " abc " reads as "abc".
                result = value.trim();
            }
        } else {
            RemoteConfigHelper.logger.debug(android.support.v4.media.session.StringConcatHelper.e("Frc is not ready. Key:", str));
        }
        return result;
    }

    @Override
    public final String getVersionId() {
        return String.valueOf(RemoteConfigHelper.getLong(""));
    }

    @Override
    public final void fetchAndActivate() {
        // Fetching starts only once the helper is ready and its Firebase instance exists;
        // otherwise the call does nothing.
        if (RemoteConfigHelper.isReady() && RemoteConfigHelper.firebaseRemoteConfig != null) {
            RemoteConfigHelper.fetchAndActivate();
        }
    }

    public FirebaseConfigSource() {
        // The type given to the base constructor is 0.
        super(0);
    }
}
