/*
 * Pairs a JSON array with the ConfigReader that reads it, and prints as the array's JSON text.
 */
package app.config2;

import androidx.annotation.NonNull;

import org.json.JSONArray;

public final class ConfigArray {
    public final JSONArray array;
    public final ConfigReader reader;

    public ConfigArray(JSONArray array, ConfigReader reader) {
        this.array = array;
        this.reader = reader;
    }

    @NonNull
    @Override
    public String toString() {
        return array.toString();
    }
}
