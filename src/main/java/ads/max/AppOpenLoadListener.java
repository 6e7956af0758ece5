/*
 * Reacts to load results at the manager level. A success resets the retry state, stamps the load
 * time and tells every registered event listener. A failure clears the in-progress marker and
 * hands a retry to the retry helper.
 */
package ads.max;

import android.os.SystemClock;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;

import java.util.ArrayList;

public final class AppOpenLoadListener implements AppOpenManager.LoadListener {
    public final AppOpenManager manager;

    public AppOpenLoadListener(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoaded() {
        AppOpenManager.LOG.debug("==> onAdLoaded");
        AppOpenManager m = manager;
        // A success starts the backoff over, so a later failure retries from the first step.
        m.retryHelper.reset();
        m.lastLoadTime = SystemClock.elapsedRealtime();
        // Zero marks that no load is in progress, in both outcomes.
        m.loadStartTime = 0;
        ArrayList<AdsManager.AdEventListener> listeners = m.registry.listeners;
        if (!listeners.isEmpty()) {
            for (AdsManager.AdEventListener listener : listeners) {
                AdType type = AdType.Interstitial;
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public void onLoadFailed() {
        AppOpenManager.LOG.error("==> onAdLoadFailed, retried: " + manager.retryHelper.retryCount, null);
        AppOpenManager m = manager;
        m.loadStartTime = 0;
        // The retry goes through a DispatchCallback built with this listener and tag 0.
        m.retryHelper.scheduleRetry(new DispatchCallback(this, 0));
    }
}
