/*
 * Reads and writes booleans in one private SharedPreferences file. Each call looks the file up
 * again by NAME, so no instance is held.
 */
package lib.common.core.ads.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad library's own settings ("ad_config"): test ads, always show ads, toasts... */
public final class AdConfigPrefs {
    public static final String NAME = "ad_config";

    private AdConfigPrefs() {
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // Null only when the platform returns no preferences object; setBoolean then reports
        // false.
        return prefs == null ? null : prefs.edit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public static boolean setBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        if (editor == null) {
            return false;
        }
        editor.putBoolean(key, value);
        // apply writes to disk in the background, so true means the value was queued; readers in
        // this process see it at once.
        editor.apply();
        return true;
    }
}
