/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the Maven registry
 * does not serve at a version whose API fits (19.0.1 lacks the nativead/interstitial/rewardedinterstitial APIs,
 * 25.x has no AppOpenAd orientation and its play-services-ads-api is not served). Every load answers "no fill". */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(@NonNull Builder builder) {
    }

    /** No device is registered as a test device here. */
    public boolean isTestDevice(@NonNull Context context) {
        return false;
    }

    public static class Builder {
        @NonNull
        public Builder addNetworkExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle networkExtras) {
            return this;
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
