/*
 * Adapts a JSONObject to ConditionProcessor's source interface for key checks and array lookups;
 * getArray gives null when the key is missing or not an array.
 */
package app.config2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonObjectSource implements ConditionProcessor.ConfigSource {
    public final JSONObject json;

    public JsonObjectSource(JSONObject json) {
        this.json = json;
    }

    @Override
    public boolean hasKey(String key) {
        return json.has(key);
    }

    @Override
    public JSONArray getArray(String key) {
        return json.optJSONArray(key);
    }
}
