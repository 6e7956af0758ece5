/*
 * Provides typed getters over remote config. Each turns a plain key name, or a prefix and a name,
 * into a ConfigKey and passes it to an abstract lookup that a subclass implements. Key building
 * adds the current language and a region unless isFeatureDisabled reports the postfix flag as
 * disabled. getDouble and buildKeyFull cast this to RemoteConfigProvider, so they work only in
 * that subclass and throw ClassCastException elsewhere.
 */
package app.config2;

import android.text.TextUtils;

import app.log2.AppContextHolder;
import app.log2.Logger;
import app.util.LocaleUtils;

public abstract class RemoteConfigBase {
    static {
        Logger.create("");
    }

    public abstract boolean isFeatureDisabled(String key);

    /**
     * Routes to getLongWithDefaultByKey, while getLongFallback and getLongWithPrefix route to
     * getLongByKey, so the subclass method that applies depends on the getter chosen.
     */
    public final long getLong(String key, long defaultValue) {
        ConfigKey configKey = this.buildKey(key);
        return getLongWithDefaultByKey(configKey, defaultValue);
    }

    public abstract long getLongWithDefaultByKey(ConfigKey configKey, long defaultValue);

    public final long getLongFallback(long defaultValue, String key) {
        ConfigKey configKey = buildKey(key);
        return getLongByKey(configKey, defaultValue);
    }

    public final long getLongWithPrefix(long defaultValue, String prefix, String key) {
        ConfigKey configKey = buildKeyWithPrefix(prefix, key);
        return getLongByKey(configKey, defaultValue);
    }

    public abstract long getLongByKey(ConfigKey configKey, long defaultValue);

    /**
     * Every failure returns 0.01: the provider is not ready, no key resolves, isUnset accepts the
     * value, or the text is not a number.
     */
    public final double getDouble(String key) {
        ConfigKey configKey = buildKey(key);
        RemoteConfigProvider configProvider = (RemoteConfigProvider) this;
        boolean ready = configProvider.ready;
        // Before the provider is ready, no lookup is attempted at all.
        if (!ready) {
            RemoteConfigProvider.logger.debug("getLong. RemoteConfigController is not ready, return default. Key: " + configKey + ", defaultValue:" + 0.01D);
            return 0.01D;
        } else {
            String value = configProvider.resolveValue(configKey);
            // With no resolved value, the key is looked up again through KeyResolver with
            // enableTest false, so shorter segment runs are tried too, and the hit is read from
            // appConfig as a double.
            if (TextUtils.isEmpty(value)) {
                KeyResolver keyResolver = configProvider.conditions;
                boolean isTestEnabled = RemoteConfigDebug.isTestEnabled(AppContextHolder.application);
                key = KeyResolver.resolveKey(configKey, keyResolver.checker, false, isTestEnabled);

                if (TextUtils.isEmpty(key)) {
                    return 0.01D;
                } else {
                    return configProvider.appConfig.getDouble(key);
                }
            } else {
                ConfigValueResolver configValueResolver = configProvider.arrayCache;
                // A value that isUnset accepts counts as absent and is never parsed.
                if (configValueResolver.isUnset(value)) {
                    return 0.01D;
                } else {
                    value = configValueResolver.resolveChoices(value.trim());
                    double ret;
                    try {
                        ret = Double.parseDouble(value);
                    } catch (NumberFormatException | NullPointerException ex) {
                        // Also a value given by ranges that miss the user's number (no choice).
                        ConfigValueResolver.log.error(null, ex);
                        return 0.01D;
                    }
                    return ret;
                }
            }
        }
    }

    /**
     * Wraps the name as the single segment, with no prefix.
     */
    public final ConfigKey buildKey(String key) {
        String[] strings = new String[]{key};
        return buildKeyFull(null, strings);
    }

    public final boolean getBooleanWithEmptyPrefix(String key, boolean defaultValue) {
        ConfigKey configKey = buildKeyWithPrefix("", key);
        return getBooleanByKey(configKey, defaultValue);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        ConfigKey configKey = buildKey(key);
        return getBooleanByKey(configKey, defaultValue);
    }

    public abstract boolean getBooleanByKey(ConfigKey key, boolean defaultValue);

    public final ConfigKey buildKeyWithPrefix(String prefix, String key) {
        String[] segments = new String[1];
        segments[0] = key;
        return buildKeyFull(prefix, segments);
    }

    /**
     * When the postfix flag is reported disabled, the segments are used bare; otherwise a
     * KeyCandidates also carries the locale language and a region.
     */
    public final ConfigKey buildKeyFull(String prefix, String[] segments) {
        if (isFeatureDisabled("com_LanguageRegionPostfixDisabled")) {
            return new ConfigKey(prefix, segments);
        }
        String lang = LocaleUtils.getLocale().getLanguage();
        RemoteConfigProvider remoteConfigProvider = (RemoteConfigProvider) this;

        String country;
        ConfigSettings settings = remoteConfigProvider.settings;
        // Takes the region from the provider's settings when present and falls back to the
        // locale's country.
        if (settings == null) {
            country = LocaleUtils.getLocale().getCountry();
        } else {
            country = settings.region;
        }
        return new KeyCandidates(prefix, lang, segments, country);
    }

    public final String[] getStrings(String key, String[] defaultValues) {
        ConfigKey configKey = buildKeyWithPrefix("", key);
        return getStringsByKey(configKey, defaultValues);
    }

    public final String getString(String key, String defaultValue) {
        ConfigKey configKey = buildKey(key);
        return getStringByKey(configKey, defaultValue);
    }

    public final ConfigObject getValueDetails(String key) {
        ConfigKey configKey = buildKeyWithPrefix("", key);
        return getDetailsByKey(configKey);
    }

    public final ConfigObject getValueDetailsNoPrefix(String key) {
        ConfigKey configKey = buildKey(key);
        return getDetailsByKey(configKey);
    }

    public abstract String getStringByKey(ConfigKey key, String defaultValue);

    public abstract String[] getStringsByKey(ConfigKey key, String[] defaultValues);

    public abstract ConfigObject getDetailsByKey(ConfigKey key);

    /** The JSON object that the config holds under key, or null. */
    public final ConfigObject getConfigObject(String key) {
        // Delegates to getValueDetailsNoPrefix, so the result is whatever getDetailsByKey returns
        // for the plain key with no prefix.
        return getValueDetailsNoPrefix(key);
    }
}
