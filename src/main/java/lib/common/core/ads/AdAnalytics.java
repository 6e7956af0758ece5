/*
 * Lazily created singleton that writes timestamps and counters to the "ad_analytics"
 * SharedPreferences file. Every method silently does nothing until AppContextHolder has a context.
 */
package lib.common.core.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.log2.AppContextHolder;
import lib.common.core.ads.model.AdProviderEntity;
import lib.common.core.ads.model.AdRequest;

/** Keeps when each placement and provider last showed an ad, and how many ads each network showed. */
public final class AdAnalytics {
    /**
     * volatile, so the double-checked locking in getInstance hands out a fully built instance.
     */
    private static volatile AdAnalytics instance;

    private AdAnalytics() {
    }

    public static AdAnalytics getInstance() {
        if (instance == null) {
            synchronized (AdAnalytics.class) {
                if (instance == null) {
                    instance = new AdAnalytics();
                }
            }
        }
        return instance;
    }

    /**
     * Looked up on each call instead of cached, so recording starts working once a context becomes
     * available.
     */
    private SharedPreferences prefs() {
        Context context = AppContextHolder.context;
        return context == null ? null : context.getSharedPreferences("ad_analytics", Context.MODE_PRIVATE);
    }

    public void updateProviderShowTime(AdRequest presenter, AdProviderEntity provider, long time) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // The key joins placement and provider name; for example, placement "home" and
            // provider "x" give provider_show_time_home_x. apply() writes in the background.
            prefs.edit().putLong("provider_show_time_" + presenter.placement + "_" + provider.providerName, time).apply();
        }
    }

    public void updatePresenterShowTime(AdRequest presenter, long time) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong("presenter_show_time_" + presenter.placement, time).apply();
        }
    }

    public void recordShow(String providerName) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            String key = "show_count_" + providerName;
            // An unseen provider starts from 0, so its first show stores 1.
            prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
        }
    }
}
