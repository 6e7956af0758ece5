/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the Maven registry
 * does not serve at a version whose API fits (19.0.1 lacks the nativead/interstitial/rewardedinterstitial APIs,
 * 25.x has no AppOpenAd orientation and its play-services-ads-api is not served). Every load answers "no fill". */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    /** Answers "no fill". */
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request, int orientation, @NonNull AppOpenAdLoadCallback loadCallback) {
        // The context, ad unit ID, request and orientation are all ignored, unlike the SDK, which
        // sends them with the ad request.
        NoFill.answer(loadCallback);
    }

    /** Answers "no fill". */
    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest request, @NonNull AppOpenAdLoadCallback loadCallback) {
        NoFill.answer(loadCallback);
    }

    @NonNull
    public abstract String getAdUnitId();

    @Nullable
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    public abstract void setOnPaidEventListener(@Nullable OnPaidEventListener listener);

    @NonNull
    public abstract ResponseInfo getResponseInfo();

    public abstract void show(@NonNull Activity activity);

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
