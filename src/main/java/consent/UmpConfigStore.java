/*
 * Saves the last consent status name in the private th_ump_config preferences, under the key that
 * UmpConsent.handleUmp reads back.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class UmpConfigStore {
    private static final String PREFS_NAME = "th_ump_config";
    private static final String KEY_LAST_CONSENT_STATUS = "last_consent_status";

    public static void saveLastConsentStatus(Context context, String consentStatusName) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(KEY_LAST_CONSENT_STATUS, consentStatusName);
            // apply writes asynchronously, so this returns without waiting for the disk.
            editor.apply();
        }
    }
}
