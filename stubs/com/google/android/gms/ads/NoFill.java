/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the Maven registry
 * does not serve at a version whose API fits (19.0.1 lacks the nativead/interstitial/rewardedinterstitial APIs,
 * 25.x has no AppOpenAd orientation and its play-services-ads-api is not served). Every load answers "no fill". */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Hands "no fill" to a load callback on the main thread, after the load call returns, as the SDK does. */
public final class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    public static void answer(final AdLoadCallback<?> callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    public static void answer(final AdListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }
}
