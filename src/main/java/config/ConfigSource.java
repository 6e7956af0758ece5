/*
 * Availability of a key is declared twice: on the source itself and on the nested Checker, each
 * taking just the key.
 */
package config;

/**
 * A source of remote config values; it tells whether a key has a value.
 */
public interface ConfigSource {
    boolean isAvailable(String key);

    /** Asked whether a key has a value, before it is read. */
    interface Checker {
        boolean isAvailable(String key);
    }
}
