/*
 * Receives the result of one app-open load request and passes it on. On success it stores the ad
 * and its load time in the owning slot and then tells the load listener. On failure it only logs
 * and tells the listener.
 */
package ads.max;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager.LoadListener callback;
    public final AppOpenManager.AppOpenSlot owner;

    public AppOpenLoadCallback(AppOpenManager.AppOpenSlot slot, AppOpenLoadListener listener) {
        owner = slot;
        callback = listener;
    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd ad) {
        AppOpenManager.AppOpenSlot.LOG.debug("==> onAdLoaded");
        AppOpenManager.AppOpenSlot slot = owner;
        slot.appOpenAd = ad;
        // elapsedRealtime is monotonic, so the age of the ad measured later is not affected by
        // wall-clock changes.
        slot.loadTime = SystemClock.elapsedRealtime();
        ((AppOpenLoadListener) callback).onLoaded();
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        AppOpenManager.AppOpenSlot.LOG.error("==> onAdLoadFailed, errCode: " + loadAdError.getCode() + ", msg: " + loadAdError.getMessage(), null);
        ((AppOpenLoadListener) callback).onLoadFailed();
    }
}
