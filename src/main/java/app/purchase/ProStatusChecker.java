/*
 * Decides whether pro features are active by checking three sources in order: the license manager
 * (pro or test device), a time window stored in preferences, and a stored enable_pro_status flag.
 * A stale window is reset when read, so the check can write preferences. One instance is kept
 * through double-checked locking on the volatile instance field.
 */
package app.purchase;

import android.content.Context;

import app.billing.LicenseManager;
import app.log2.Logger;
import common.PreferenceStore;
import app.global.BackgroundPrefs;

public final class ProStatusChecker {
    public final Context appContext;

    public static volatile ProStatusChecker instance;

    static {
        String tag = Logger.tag;
    }

    public static ProStatusChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (ProStatusChecker.class) {
                if (instance == null) {
                    // Holding the application context means the singleton does not keep the
                    // caller's context alive.
                    instance = new ProStatusChecker(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public ProStatusChecker(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public boolean isProActive() {
        if (LicenseManager.getInstance(appContext).isProOrTestDevice())
            return true;

        long now = System.currentTimeMillis();
        PreferenceStore prefs = BackgroundPrefs.prefsHelper;
        long startTime = prefs.getLong(appContext, "rp_start_time", 0L);
        long endTime = prefs.getLong(appContext, "rp_end_time", 0L);
        // Clear a stored time window once the current time falls outside it
        if (endTime != 0L && (now < startTime || now > endTime)) {
            prefs.putLong(appContext, "rp_start_time", 0L);
            prefs.putLong(appContext, "rp_end_time", 0L);
            endTime = 0L;
            startTime = 0L;
        }

        // With start 1000 and end 5000, now 3000 is active; now 5000 is not, because the end is
        // exclusive. After a reset both values are 0, so the test fails for any positive now and
        // the flag decides.
        if (now >= startTime && now < endTime) {
            return true;
        }

        return prefs.getBoolean(appContext, "enable_pro_status", false);
    }
}
