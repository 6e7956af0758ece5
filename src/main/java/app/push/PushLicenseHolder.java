/*
 * getSupportedLanguages builds a fresh, mutable HashSet of sixteen language codes on every call.
 * Callers can therefore change their copy without affecting anyone else, and iteration order is
 * not kept.
 */
package app.push;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * What the push code is handed at start (PushManager.pushSettings): the application delegate
 * manager, through AppDelegateProvider.
 */
public interface PushLicenseHolder {

    /** The languages that have a push topic of their own; the others share the "misc" topic. */
    static Set<String> getSupportedLanguages() {
        return new HashSet<>(Arrays.asList("en", "ar", "de", "es", "fr", "in", "it", "ja", "ko", "pt", "pl", "th", "tr", "vi", "ru", "zh"));
    }
}
