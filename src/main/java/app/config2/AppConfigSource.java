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
    public AppConfigSource(int type)
    {
    }

    public abstract void c();

    public abstract boolean d(String key);

    public abstract boolean e(String key);

    public abstract double g(String key);

    public abstract JSONArray h(String key);

    public abstract JSONObject i(String key);

    public abstract long j(String key);

    /** The JSON object under key as a map of its string values; empty when the key has no object. */
    public HashMap k(String key)
    {
        HashMap<String, String> map = new HashMap<>();
        JSONObject object = i(key);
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

    public abstract String n(String key);

    public abstract String o();

    public abstract void r();
}
