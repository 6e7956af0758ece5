/*
 * Load-phase listener for a MAX app-open ad. On success it stamps the loader's loadTime, which
 * starts the four-hour readiness window, then forwards the success; on failure it logs and
 * forwards the failure.
 */
package ads.max;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class MaxLoadCallback extends AppOpenManager.MaxDisplayListenerAdapter {
    public final AppOpenManager.MaxAppOpenAdLoader loader;
    public final AppOpenManager.LoadListener callback;

    public MaxLoadCallback(AppOpenManager.MaxAppOpenAdLoader loader, AppOpenLoadListener callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
        AppOpenManager.MaxAppOpenAdLoader.LOG.debug("==> onAdLoaded");
        // Stamped before onLoaded, so a readiness check made inside that callback sees the new
        // time.
        loader.loadTime = SystemClock.elapsedRealtime();
        ((AppOpenLoadListener) callback).onLoaded();
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        AppOpenManager.MaxAppOpenAdLoader.LOG.error("==> onAdLoadFailed, errorCode: " + error.getCode() + ", message: " + error.getMessage(), null);
        ((AppOpenLoadListener) callback).onLoadFailed();
    }
}
