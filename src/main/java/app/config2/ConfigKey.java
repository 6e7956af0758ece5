/*
 * Holds the parts of a config key name: an explicit key, a prefix, segments and postfixes, all
 * public and set by callers. toString lists only the parts present, for log messages. Example: a
 * key with prefix "p" and segments a and b prints "[Prefix: p][Segments: a,b]".
 */
package app.config2;

import android.text.TextUtils;

public class ConfigKey {
    public String key;
    public String prefix;
    public String[] postfix;
    public String[] segments;

    public ConfigKey(String prefix, String[] segments) {
        this.prefix = prefix;
        this.segments = segments;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String key = this.key;
        if (key != null) {
            stringBuilder.append("[Key: ");
            stringBuilder.append(key);
            stringBuilder.append("]");
        }
        key = this.prefix;
        if (key != null) {
            stringBuilder.append("[Prefix: ");
            stringBuilder.append(key);
            stringBuilder.append("]");
        }
        String[] postfix = this.postfix;
        if (postfix != null && postfix.length > 0) {
            stringBuilder.append("[Postfix: ");
            stringBuilder.append(TextUtils.join(",", this.postfix));
            stringBuilder.append("]");
        }
        postfix = this.segments;
        if (postfix != null && postfix.length > 0) {
            stringBuilder.append("[Segments: ");
            stringBuilder.append(TextUtils.join(",", this.segments));
            stringBuilder.append("]");
        }
        return stringBuilder.toString();
    }

    /**
     * Leaves every field null; callers fill them in directly, as getConditionValue does.
     */
    public ConfigKey() {
    }
}
