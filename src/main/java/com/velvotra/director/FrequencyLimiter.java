/*
 * Both methods derive the current day from wall-clock time and read the stored day and count. A
 * stored day other than today means the stored count no longer applies.
 */
package com.velvotra.director;

import android.content.Context;
import android.content.SharedPreferences;

import app.config2.RemoteConfigManager2;

/**
 * Caps how many interstitials show in a day: each show is counted in the "ad_config" preferences,
 * and the remote "InterstitialCountLimitPerDay" (zero or below: no cap) bounds the count of the
 * current day.
 */
public final class FrequencyLimiter {

    private static final long DAY_MS = 24 * 60 * 60 * 1000L;

    /** What hands the limiter the application (see ApplicationHolder). */
    public interface ApplicationProvider {
    }

    /** Counts one interstitial show in today's count. */
    public static void recordInterstitialShown() {
        SharedPreferences prefs = getPrefs();
        if (prefs == null) {
            return;
        }
        // Integer division counts whole days since the epoch in UTC, so the count resets at UTC
        // midnight; for example, 172,800,000 ms gives day 2.
        long today = System.currentTimeMillis() / DAY_MS;
        // A missing day (-1) or an older day restarts the count at 0, so the first show of a new
        // day stores 1.
        int count = prefs.getLong("interstitial_count_day", -1) == today ? prefs.getInt("interstitial_count", 0) : 0;
        // The day and the count go in one edit, which apply writes asynchronously.
        prefs.edit().putLong("interstitial_count_day", today).putInt("interstitial_count", count + 1).apply();
    }

    /** False once today's interstitial count has reached the remote limit. */
    public static boolean isFrequencyOk() {
        // The default 0 applies when the key is absent, which means no cap.
        long limit = RemoteConfigManager2.getInstance().getLongWithPrefix(0, "ads", "InterstitialCountLimitPerDay");
        if (limit <= 0) {
            return true;
        }
        SharedPreferences prefs = getPrefs();
        if (prefs == null) {
            return true;
        }
        long today = System.currentTimeMillis() / DAY_MS;
        int count = prefs.getLong("interstitial_count_day", -1) == today ? prefs.getInt("interstitial_count", 0) : 0;
        // With a limit of 3, counts 0 to 2 pass and a count of 3 blocks further interstitials for
        // the rest of the day.
        return count < limit;
    }

    private static SharedPreferences getPrefs() {
        Context context = AdDirectorUtils.application;
        return context == null ? null : context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }
}
