/*
 * Resolves a ConfigKey to the first name that a KeyChecker reports as available. An explicit key
 * wins outright. Otherwise the non-empty segments are joined starting from the longest leading
 * run, each run combined with the prefix and then with each postfix, and the checker decides which
 * candidate is returned.
 */
package app.config2;

import android.text.TextUtils;

import androidx.appcompat.widget.v0_2;

import java.util.ArrayList;

public final class KeyResolver {
    public KeyChecker checker;

    public interface KeyChecker {
        boolean isAvailable(String key);
    }

    /**
     * Returns null for a null checker, when no segments are usable, or when no candidate passes.
     * enableTest stops the search after the first run whose postfixed names all fail. forceTest
     * also accepts a name whose "test_" variant is available, while still returning the plain
     * name.
     */
    public static String resolveKey(ConfigKey configKey, KeyChecker checker, boolean enableTest, boolean forceTest) {
        if (checker == null) {
            return null;
        }
        String str = configKey.key;
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        String[] segments = configKey.segments;
        if (segments != null && segments.length > 0) {
            // With several segments the empty ones are dropped; a single empty segment leaves
            // nothing to try.
            if (segments.length != 1) {
                ArrayList<String> nonEmpty = new ArrayList<>();
                int count = segments.length;
                for (int i = 0; i < count; i++) {
                    String segment = segments[i];
                    if (!TextUtils.isEmpty(segment))
                        nonEmpty.add(segment);
                }
                segments = nonEmpty.toArray(segments);
            } else if (TextUtils.isEmpty(segments[0])) {
                segments = null;
            }
        } else {
            segments = null;
        }
        if (segments == null || segments.length <= 0)
            return null;
        String[] postfixes = configKey.postfix;
        // Try the longest segment combination first, then drop trailing segments
        for (int i = segments.length; i >= 0; i--) {
            str = "";
            for (int j = 0; j < i; j++) {
                if (!TextUtils.isEmpty(segments[j])) {
                    if (!TextUtils.isEmpty(str))
                        str = androidx.activity.i_2.j(str, "_");
                    str = android.support.v4.media.session.StringConcatHelper.g(str).append(segments[j]).toString();
                }
            }
            // An empty built name ends the search, which happens at the latest when the run length
            // reaches zero.
            if (TextUtils.isEmpty(str))
                return null;
            String prefix = configKey.prefix;
            if (!TextUtils.isEmpty(prefix))
                str = v0_2.l(prefix, "_", str);
            if (postfixes != null && postfixes.length > 0) {
                for (String postfix : postfixes) {
                    String candidate = v0_2.l(str, "_", postfix);
                    if (checker.isAvailable(candidate))
                        return candidate;
                    if (forceTest && checker.isAvailable("test_" + candidate))
                        return candidate;
                }
                if (enableTest)
                    return null;
            }
            if (checker.isAvailable(str))
                return str;
            if (forceTest && checker.isAvailable("test_" + str))
                return str;
        }
        return null;
    }
}
