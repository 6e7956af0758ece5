/*
 * Builds an impression-level revenue record from an AdMob AdValue and its ResponseInfo and passes
 * it to every listener in a ListenerRegistry. reportAdRevenue only forwards to reportPaidEvent.
 * toAdInfo reads the same adapter class name that the record uses as its network name.
 */
package app.ads.admob;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.ResponseInfo;
import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;

import java.util.Locale;

import ads.ilrd.ILRDInfo;
import app.log2.Logger;

/**
 * The AdMob providers' revenue and failure reporting: a paid event becomes an impression-level
 * revenue record for every registered ad event listener.
 */
public final class FilterLoader {
    public static final Logger LOG = new Logger("AdmobILRDReportHelper");

    /** What the failure of a show is told as: the adapter that served the ad, if known. */
    @Nullable
    public static String toAdInfo(@Nullable ResponseInfo responseInfo) {
        // A null ResponseInfo gives null rather than an empty string.
        return responseInfo == null ? null : responseInfo.getMediationAdapterClassName();
    }

    /** A paid event of a full-screen or banner ad, reported to the listeners. */
    public static void reportAdRevenue(Context context, AdType adType, String adUnitId, @Nullable ResponseInfo responseInfo,
                                       @NonNull AdValue adValue, String scene, String impressionId, ListenerRegistry listeners) {
        reportPaidEvent(context, adType, adUnitId, responseInfo, adValue, scene, impressionId, listeners);
    }

    public static void reportPaidEvent(Context context, AdType adType, String adUnitId, @Nullable ResponseInfo responseInfo,
                                       @NonNull AdValue adValue, String scene, String impressionId, ListenerRegistry listeners) {
        LOG.debug("==> reportILRD, adType: " + adType + ", adUnitId: " + adUnitId + ", valueMicros: " + adValue.getValueMicros());
        ILRDInfo info = new ILRDInfo();
        // mediation and revenueFrom are fixed, so every record built here carries the same AdMob
        // source values.
        info.mediation = "admob";
        info.revenueFrom = "admob_pingback";
        info.impressionId = impressionId;
        // The country comes from the default locale and is upper-cased with Locale.US so the
        // result does not depend on locale casing rules. It is empty when the locale has no
        // country.
        info.countryCode = Locale.getDefault().getCountry().toUpperCase(Locale.US);
        String adapter = responseInfo == null ? null : responseInfo.getMediationAdapterClassName();
        // An empty or missing adapter class name falls back to admob_native.
        info.networkName = TextUtils.isEmpty(adapter) ? "admob_native" : adapter;
        info.adUnitId = adUnitId;
        // The ad unit id fills both the unit field and the third-party placement field.
        info.thirdPartyAdPlacementId = adUnitId;
        info.adType = adType;
        // A missing or empty currency code defaults to USD.
        info.currency = TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode();
        // Micros are turned into currency units, so 1500000 micros is 1.5.
        info.revenue = adValue.getValueMicros() / 1000000.0;
        int precisionType = adValue.getPrecisionType();
        // Any precision code other than the three known ones is reported as undefined.
        info.revenuePrecision = precisionType == AdValue.PRECISION_TYPE_ESTIMATED ? "estimated"
                : precisionType == AdValue.PRECISION_TYPE_PUBLISHER_PROVIDED ? "publisher_defined"
                : precisionType == AdValue.PRECISION_TYPE_PRECISE ? "exact" : "undefined";
        // A null or empty scene is reported as Unknown.
        info.scene = TextUtils.isEmpty(scene) ? "Unknown" : scene;
        // Every listener receives the same ILRDInfo instance, so a change made by one listener is
        // seen by those after it.
        listeners.forEach(listener -> listener.onPaidEvent(info));
    }
}
