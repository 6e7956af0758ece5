/*
 * Stamps the time of each interstitial or app-open show, both globally and by placement, into
 * static fields of AdDirectorUtils; other ad types are ignored.
 */
package com.velvotra.director;

import android.app.Application;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;

/**
 * Keeps the director's show times: each interstitial or app-open shown is stamped (globally and
 * for its scene), which canShowAd's interval rules and the daily interstitial cap read.
 */
public final class AdsEventCallback implements AdsManager.AdEventListener {

    public final Application application;

    public AdsEventCallback(Application application) {
        this.application = application;
    }

    @Override
    public void onAdShown(AdType adType, @NonNull String adPlacement) {
        // elapsedRealtime counts from boot and is unaffected by clock changes, so the stored
        // stamps only compare with other elapsedRealtime values.
        long now = SystemClock.elapsedRealtime();
        if (adType == AdType.Interstitial) {
            AdDirectorUtils.lastInterstitialTime = now;
            AdDirectorUtils.lastInterstitialTimeByScene.put(adPlacement, now);
            // Only interstitials feed the daily cap; app-open shows are stamped but not counted.
            FrequencyLimiter.recordInterstitialShown();
        } else if (adType == AdType.AppOpen) {
            AdDirectorUtils.lastAppOpenTime = now;
            AdDirectorUtils.lastAppOpenTimeByScene.put(adPlacement, now);
        }
    }
}
