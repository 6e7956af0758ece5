/*
 * Answers typed config lookups (boolean, long, string, string array, JSON object and JSON array)
 * from a remote config source, and returns the caller's default or null while ready is false. Each
 * lookup first gets a raw string from resolveValue. That method prefers a value chosen by
 * ConditionProcessor and falls back to the key KeyResolver resolves against appConfig. The raw
 * string is then converted by ConfigValueResolver or parsed as JSON. Parsed objects and arrays are
 * cached by key text in two maps that must be cleared whenever the source changes. The
 * collaborators are public fields set from outside before ready becomes true.
 */
package app.config2;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.log2.AppContextHolder;
import app.log2.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigProvider extends RemoteConfigBase
{
    public static final Logger logger;

    /**
     * The source of raw values and placeholder maps, read by every lookup once ready is true and
     * by the key checker.
     */
    public volatile AppConfigSource appConfig;

    /**
     * Converts raw strings into booleans, times, longs and string arrays, and replaces
     * placeholders in strings.
     */
    public volatile ConfigValueResolver arrayCache;

    /**
     * Parsed ConfigArray values keyed by ConfigKey text. getJsonArray fills it, and
     * RemoteConfigInitializer clears it on refresh.
     */
    public final ConcurrentHashMap arrayStore;

    /**
     * Gate checked by the getters; while false they log and return the default or null without
     * touching the unset collaborators.
     */
    public volatile boolean ready;

    /**
     * Created in the constructor and passed by the initializer to each KeyResolver, so key
     * resolution asks appConfig whether a key exists.
     */
    public final KeyResolver.KeyChecker conditionListener;

    public volatile KeyResolver conditions;

    /**
     * Parsed ConfigObject values keyed by ConfigKey text. getDetailsByKey fills it, and
     * RemoteConfigInitializer clears it on refresh.
     */
    public final ConcurrentHashMap objectCache;

    /**
     * Supplies condition values for keys and chooses among conditional entries in resolveValue.
     */
    public volatile ConditionProcessor placeholders;

    public ConfigSettings settings;

    /**
     * The reader passed into every ConfigObject and ConfigArray built here.
     */
    public ConfigReader timestamps;

    static
    {
        String tag = Logger.createTag("");
        logger = new Logger(tag);
    }

    public RemoteConfigProvider()
    {
        objectCache = new ConcurrentHashMap();
        arrayStore = new ConcurrentHashMap();
        // The checker reads appConfig when it is called, not when it is created, so it works once
        // appConfig is assigned later. Before that, a call throws a NullPointerException.
        KeyResolver.KeyChecker checker = new KeyResolver.KeyChecker() {
            @Override
            public final boolean isAvailable(String s)
            {
                return appConfig.hasKey(s);
            }
        };
        conditionListener = checker;
        ready = false;
    }

    /**
     * Walks keys from index i through nested objects and reads the last key as a string. For
     * example, with keys a, b, c and i of 1, it takes child b of object and returns the string
     * under c. It returns null if b is missing, if keys has fewer than two entries, or if i is
     * past the end.
     */
    public static String getNestedValue(ConfigObject object, String[] keys, int i)
    {
        String value;
        if (keys.length < 2)
        {
            value = null;
        }
        else if (i >= keys.length)
        {
            value = null;
        }
        else
        {
            if (i == keys.length - 1)
            {
                value = object.getStringOrDefault(keys[i], null);
            }
            else
            {
                ConfigObject child = object.getObject(keys[i]);
                if (child != null)
                {
                    int next = i + 1;
                    value = RemoteConfigProvider.getNestedValue(child, keys, next);
                }
                else
                {
                    value = null;
                }
            }
        }
        return value;
    }

    @Override
    public final boolean getBooleanByKey(ConfigKey key, boolean defaultValue)
    {
        boolean result;
        if (!ready)
        {
            logger.debug("getBoolean. RemoteConfigController is not ready, return default. Key: " + key + ", defaultValue: " + defaultValue);
            result = defaultValue;
        }
        else
        {
            String value = resolveValue(key);
            // An empty or missing raw value returns defaultValue without calling the resolver.
            if (TextUtils.isEmpty(value))
            {
                result = defaultValue;
            }
            else
            {
                result = arrayCache.getBoolean(value, defaultValue);
            }
        }
        return result;
    }

    @Override
    public final long getLongByKey(ConfigKey key, long defaultValue)
    {
        long result;
        if (!ready)
        {
            logger.debug("getTime. RemoteConfigController is not ready, return default. Key: " + key + ", defaultValue: " + defaultValue);
            result = defaultValue;
        }
        else
        {
            String value = resolveValue(key);
            // getTime takes the default before the raw value, the reverse of getBoolean's argument
            // order.
            result = TextUtils.isEmpty(value) ? defaultValue : arrayCache.getTime(defaultValue, value);
        }
        return result;
    }

    @Override
    public final ConfigObject getDetailsByKey(ConfigKey key)
    {
        ConfigObject result;
        JSONObject json;
        if (!ready)
        {
            logger.debug("getRawJSONObject. RemoteConfigController is not ready, return default");
            result = null;
        }
        else
        {
            String value = resolveValue(key);
            if (TextUtils.isEmpty(value))
            {
                result = null;
            }
            else
            {
                String cacheKey = key.toString();
                // A cache hit skips parsing, so a changed source value is not seen until
                // objectCache is cleared.
                if (objectCache.containsKey(cacheKey))
                {
                    result = (ConfigObject)objectCache.get(cacheKey);
                }
                else
                {
                    // The raw text is parsed first, then a UTF-8 URL-decoded copy. For example,
                    // %7B%22k%22%3A1%7D fails as JSON but decodes to {"k":1}.
                    try
                    {
                        json = new JSONObject(value);
                    }
                    catch(JSONException parseException)
                    {
                        try
                        {
                            json = new JSONObject(URLDecoder.decode(value, "UTF-8"));
                        }
                        catch(JSONException | UnsupportedEncodingException decodeException)
                        {
                            // When both attempts fail, the first parse error is logged and null is
                            // returned. Nothing is cached, so the next call tries again.
                            logger.error(null, parseException);
                            result = null;
                            return result;
                        }
                    }
                    ConfigObject object = new ConfigObject(timestamps, json);
                    objectCache.put(cacheKey, object);
                    result = object;
                }
            }
        }
        return result;
    }

    @Override
    public final long getLongWithDefaultByKey(ConfigKey key, long defaultValue)
    {
        long value;
        long result;
        if (!ready)
        {
            logger.debug("getLong. RemoteConfigController is not ready, return default. Key: " + key + ", defaultValue:" + defaultValue);
            result = defaultValue;
        }
        else
        {
            String raw = resolveValue(key);
            if (TextUtils.isEmpty(raw))
            {
                // Unlike the other getters, an empty raw value leads to a second lookup: the key
                // is resolved again and read with appConfig.getLong instead of getString. If no
                // key resolves, the default is returned.
                KeyResolver resolver = conditions;
                boolean testEnabled = RemoteConfigDebug.isTestEnabled(AppContextHolder.application);
                String resolvedKey = KeyResolver.resolveKey(key, resolver.checker, false, testEnabled);
                if (!TextUtils.isEmpty(resolvedKey))
                {
                    value = appConfig.getLong(resolvedKey);
                }
                else
                {
                    value = defaultValue;
                }
            }
            else
            {
                ConfigValueResolver valueResolver = arrayCache;
                // A value the resolver treats as unset gives the default. Otherwise the trimmed
                // text goes through resolveChoices and must parse as a long; a result such as 4.2
                // fails, is logged and yields the default.
                if (!valueResolver.isUnset(raw))
                {
                    String trimmed = raw.trim();
                    String choice = valueResolver.resolveChoices(trimmed);
                    try
                    {
                        value = Long.parseLong(choice);
                    }
                    catch(NumberFormatException e)
                    {
                        ConfigValueResolver.log.error(null, e);
                        value = defaultValue;
                    }
                }
                else
                {
                    value = defaultValue;
                }
            }
            result = value;
        }
        return result;
    }

    /**
     * Reads the key directly with appConfig.getBoolean, bypassing resolveValue, conditions and
     * placeholders. Before ready it returns false whatever the key.
     */
    @Override
    public final boolean isFeatureDisabled(String key)
    {
        boolean result;
        if (!ready)
        {
            logger.debug("getPrimitiveBoolean. RemoteConfigController is not ready, return false. Key: ".concat(key));
            result = false;
        }
        else
        {
            result = appConfig.getBoolean(key);
        }
        return result;
    }

    @Override
    public final String getStringByKey(ConfigKey key, String defaultValue)
    {
        String result;
        if (!ready)
        {
            logger.debug("getString. RemoteConfigController is not ready, return default. Key: " + key + ", defaultValue:" + defaultValue);
            result = defaultValue;
        }
        else
        {
            String value = resolveValue(key);
            if (TextUtils.isEmpty(value))
            {
                result = defaultValue;
            }
            else
            {
                // Placeholders in the raw value are replaced by the resolver, which also receives
                // defaultValue.
                result = arrayCache.replacePlaceholders(value, defaultValue);
            }
        }
        return result;
    }

    @Override
    public final String[] getStringsByKey(ConfigKey key, String[] defaultValue)
    {
        String[] result;
        if (!ready)
        {
            logger.debug("getStringArray. RemoteConfigController is not ready, return default. Key: " + key);
            result = defaultValue;
        }
        else
        {
            // Reuses getJsonArray, so a string array shares its parse cache and its null cases.
            ConfigArray configArray = getJsonArray(key);
            if (configArray == null)
            {
                result = defaultValue;
            }
            else
            {
                JSONArray array = configArray.array;
                result = arrayCache.parseStringArray(array, defaultValue);
            }
        }
        return result;
    }

    /**
     * Follows the same parse-and-cache steps as getDetailsByKey, keyed by ConfigKey text in
     * arrayStore. It is public, so applyEventFilters can read raw arrays together with their
     * reader.
     */
    public final ConfigArray getJsonArray(ConfigKey key)
    {
        ConfigArray result;
        JSONArray array;
        if (!ready)
        {
            logger.debug("getJsonArray. RemoteConfigController is not ready, return default");
            result = null;
        }
        else
        {
            String value = resolveValue(key);
            if (TextUtils.isEmpty(value))
            {
                result = null;
            }
            else
            {
                String cacheKey = key.toString();
                if (arrayStore.containsKey(cacheKey))
                {
                    result = (ConfigArray)arrayStore.get(cacheKey);
                }
                else
                {
                    try
                    {
                        array = new JSONArray(value);
                    }
                    catch(JSONException parseException)
                    {
                        try
                        {
                            array = new JSONArray(URLDecoder.decode(value, "UTF-8"));
                        }
                        catch(JSONException | UnsupportedEncodingException decodeException)
                        {
                            logger.error(null, parseException);
                            result = null;
                            return result;
                        }
                    }
                    ConfigArray configArray = new ConfigArray(array, timestamps);
                    arrayStore.put(cacheKey, configArray);
                    result = configArray;
                }
            }
        }
        return result;
    }

    /**
     * Two-step lookup. If ConditionProcessor has a condition value for the key, evaluateConditions
     * picks an entry and its Value field is used. If that yields nothing, the key is resolved
     * through KeyResolver with the debug test flag and read from appConfig. The result is null
     * when neither step finds anything. This method does not check ready, so it needs
     * placeholders, conditions and appConfig to be set.
     */
    public final String resolveValue(ConfigKey key)
    {
        String condition = placeholders.getConditionValue(key);
        // Each candidate condition entry contributes its Value field, or an empty string when that
        // field is absent.
        String value = !TextUtils.isEmpty(condition) ? (String)placeholders.evaluateConditions(condition, entry -> entry.optString("Value")) : null;
        if (TextUtils.isEmpty(value))
        {
            KeyResolver resolver = conditions;
            boolean testEnabled = RemoteConfigDebug.isTestEnabled(AppContextHolder.application);
            String resolvedKey = KeyResolver.resolveKey(key, resolver.checker, false, testEnabled);
            if (TextUtils.isEmpty(resolvedKey))
            {
                value = null;
            }
            else
            {
                value = appConfig.getString(resolvedKey);
            }
        }
        return value;
    }

    public final String getVersionId()
    {
        String versionId = null;
        if (!ready)
        {
            logger.debug("getVersionId. RemoteConfigController is not ready, return default");
        }
        else
        {
            versionId = appConfig.getVersionId();
        }
        return versionId;
    }

    /**
     * Reloads both placeholder maps from the source. The condition placeholders go to
     * ConditionProcessor and to the reader's conditions; the plain placeholders go to the value
     * resolver. It does not check ready, so appConfig, placeholders, arrayCache and timestamps
     * must already be set.
     */
    public final void refreshPlaceholders()
    {
        HashMap conditionPlaceholders = appConfig.getStringMap("com_ConditionPlaceholders");
        placeholders.placeholders = conditionPlaceholders;
        ConfigValueResolver valueResolver = arrayCache;
        HashMap valuePlaceholders = appConfig.getStringMap("com_Placeholders");
        valueResolver.placeholders = valuePlaceholders;
        // The reader's conditions receive the same map instance as ConditionProcessor, so
        // conditions are evaluated with one shared set of condition placeholders.
        timestamps.conditions.placeholders = conditionPlaceholders;
    }
}
