/*
 * Wraps a ConfigSource that is fixed at construction, and declares ValueParser, which pulls one
 * value out of a config entry's JSON object.
 */
package config;

import org.json.JSONObject;

/**
 * Holds the config source that values are read from.
 */
public final class ConfigHolder {
    public final ConfigSource configSource;

    public ConfigHolder(ConfigSource configSource) {
        this.configSource = configSource;
    }

    /** Takes the value out of one config entry. */
    public interface ValueParser {
        Object extractValue(JSONObject jsonObject);
    }
}
