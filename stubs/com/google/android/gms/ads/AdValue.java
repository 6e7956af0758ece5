/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the Maven registry
 * does not serve at a version whose API fits (19.0.1 lacks the nativead/interstitial/rewardedinterstitial APIs,
 * 25.x has no AppOpenAd orientation and its play-services-ads-api is not served). Every load answers "no fill". */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdValue {
    public static final int PRECISION_TYPE_UNKNOWN = 0;
    public static final int PRECISION_TYPE_ESTIMATED = 1;
    public static final int PRECISION_TYPE_PUBLISHER_PROVIDED = 2;
    public static final int PRECISION_TYPE_PRECISE = 3;

    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    /**
     * Nothing calls this constructor, so no AdValue ever exists and no paid event is reported,
     * unlike the SDK.
     */
    private AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }


    public int getPrecisionType() {
        return precisionType;
    }

    @NonNull
    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
