/*
 * Decides from shared state alone whether ads may show: the app context holder, the ad config
 * preferences and the pro status checker.
 */
package lib.common.core.ads;

import android.content.Context;

import app.log2.AppContextHolder;
import app.purchase.ProStatusChecker;
import lib.common.core.ads.model.AdRequest;
import lib.common.core.ads.prefs.AdConfigPrefs;

/** Whether an ad may be shown now: not to a pro user, unless the debug switch "always show ads" is on. */
public final class AdShowChecker {
    private AdShowChecker() {
    }

    public static boolean shouldShow(AdRequest request) {
        Context context = AppContextHolder.context;
        // Before the app context has been set, no ad may be shown.
        if (context == null) {
            return false;
        }
        if (AdConfigPrefs.getBoolean(context, "always_show_ads", false)) {
            return true;
        }
        return !ProStatusChecker.getInstance(context).isProActive();
    }
}
