/*
 * Static feature switches backed by constants rather than stored settings; the class cannot be
 * instantiated.
 */
package config;

/**
 * Feature switches of the editor.
 */
public final class FeatureConfig {

    private FeatureConfig() {
    }

    /** Pro items stay locked for users without an active Pro licence (the lock is always in force). */
    public static boolean isProLockEnabled() {
        return true;
    }
}
