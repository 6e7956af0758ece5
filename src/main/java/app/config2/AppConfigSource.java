/*
 * Subclasses supply typed reads of raw values by key, along with refresh, version and fetch hooks.
 * getStringMap is built only on getJSONObject, so it works for any subclass.
 */
package app.config2;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend that RemoteConfigProvider reads raw values from; FirebaseConfigSource serves it from Firebase
 * Remote Config.
 */
public abstract class AppConfigSource
{
    /**
     * The type argument is accepted but not kept.
     */
    public AppConfigSource(int type)
    {
    }

    public abstract void onRefreshed();

    public abstract boolean hasKey(String key);

    public abstract boolean getBoolean(String key);

    public abstract double getDouble(String key);

    public abstract JSONArray getJSONArray(String key);

    public abstract JSONObject getJSONObject(String key);

    public abstract long getLong(String key);

    /** The JSON object under key as a map of its string values; empty when the key has no object. */
    public HashMap getStringMap(String key)
    {
        // Every value becomes a string through optString, so {"a":1,"b":true} gives "1" and
        // "true"; a null object gives an empty map, never null.
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = getJSONObject(key);
        if (object != null)
        {
            Iterator<String> names = object.keys();
            while (names.hasNext())
            {
                String name = names.next();
                map.put(name, object.optString(name));
            }
        }
        return map;
    }

    public abstract String getString(String key);

    public abstract String getVersionId();

    public abstract void fetchAndActivate();
}
