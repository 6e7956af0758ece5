/*
 * Finds a config key's value in a JSON object, first through conditional entries and then through
 * key candidates built from the device language and the configured region. The language is read
 * from the locale once, in the constructor, so later locale changes do not affect an existing
 * reader. resolveString builds on resolveValue by turning whatever it finds into text.
 */
package app.config2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;



import app.log2.AppContextHolder;
import app.log2.Logger;

import app.ads.admob.TaggedDispatcher;

import app.util.LocaleUtils;

import org.json.JSONObject;

public final class ConfigReader {

    public final ConfigValueResolver resolver;
    public final ConfigSettings settings;
    public final ConditionProcessor conditions;
    public final String language;

    public ConfigReader(@NonNull ConfigValueResolver resolver, ConfigSettings settings) {
        String tag = Logger.defaultTag;
        this.settings = settings;
        this.resolver = resolver;
        this.language = LocaleUtils.getLocale().getLanguage().toLowerCase();
        this.conditions = new ConditionProcessor(settings);
    }

    @Nullable
    public Object resolveValue(@NonNull String key, @Nullable JSONObject json) {
        String[] keys = {key};
        Object resolved = null;
        if (json != null) {
            // conditional keys take precedence over language/region postfixed keys
            if (RemoteConfigManager2.getInstance().isFeatureDisabled("com_ConditionEnabled")) {
                // The shared processor's source is replaced on every call, so it has to point at
                // this json before getConditionValue runs.
                conditions.configSource = new JsonObjectSource(json);
                ConfigKey conditionKey = new ConfigKey();
                conditionKey.prefix = null;
                conditionKey.segments = keys;
                conditionKey.postfix = new String[]{null};
                String matchedKey = conditions.getConditionValue(conditionKey);
                if (!TextUtils.isEmpty(matchedKey)) {
                    // Only the matched entry's Value field is used; if it is absent, resolved
                    // stays null and the key lookup below still runs.
                    resolved = conditions.evaluateConditions(matchedKey, entry -> entry.opt("Value"));
                }
            }

            if (resolved == null) {
                ConfigKey filePostfix;
                if (RemoteConfigManager2.getInstance().isFeatureDisabled("com_LanguageRegionPostfixDisabled")
                        && !json.optBoolean("LanguageRegionPostfixEnabled")) {
                    // Only the bare key is offered here; the other branch also hands the reader's
                    // language and the settings region to KeyCandidates.
                    filePostfix = new ConfigKey(null, keys);
                } else {
                    filePostfix = new KeyCandidates(null, language, keys, settings.region);
                }
                String candidate = KeyResolver.resolveKey(filePostfix, new TaggedDispatcher(json, 8), false, RemoteConfigDebug.isTestEnabled(AppContextHolder.application));
                if (!TextUtils.isEmpty(candidate)) {
                    // A null or empty candidate leaves resolved null, which callers treat as an
                    // absent key.
                    resolved = json.opt(candidate);
                }
            }
        }
        return resolved;
    }

    @Nullable
    public String resolveString(@Nullable JSONObject json,
                                @NonNull String key,
                                @Nullable String defaultValue) {
        Object obj = resolveValue(key, json);
        // Non-strings such as numbers and booleans go through String.valueOf, so 5 becomes "5" and
        // true becomes "true"; null falls through to defaultValue.
        String resolved = (obj instanceof String) ? (String) obj
                : (obj != null ? String.valueOf(obj) : null);
        return (resolved != null) ? resolved : defaultValue;
    }
}
