/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the Maven registry
 * does not serve at a version whose API fits (19.0.1 lacks the nativead/interstitial/rewardedinterstitial APIs,
 * 25.x has no AppOpenAd orientation and its play-services-ads-api is not served). Every load answers "no fill". */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LoadAdError extends AdError {
    public static final String DOMAIN = "com.google.android.gms.ads";

    @Nullable
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, @NonNull String message, @NonNull String domain, @Nullable AdError cause, @Nullable ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    /** The answer of every load of this stand-in. */
    @NonNull
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN, null, null);
    }

    @Nullable
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
