/*
 * Turns ad revenue data into ILRDInfo records and hands each record to every listener in a given
 * ListenerRegistry through onPaidEvent. There are two paths. reportAdmobIlrd takes revenue figures
 * passed in directly and labels them as AdMob pingback revenue. reportIlrd reads them from a
 * MaxAd, but returns early for any AdMob network. Both fill the country from the AppLovin SDK
 * configuration, falling back to the device locale, and both fix the currency to USD.
 * normalizeNetworkName maps MAX network names to the labels used in the records.
 */
package ads.max;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;

import ads.ilrd.ILRDInfo;
import app.log2.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class IlrdReportHelper {
    public static final Logger LOG = new Logger("MaxILRDReportHelper");

    /**
     * Returns null for null input; otherwise lowercases the name, drops "_network", and collapses
     * names containing admob, applovin or unity to fixed labels, so "Google AdMob" gives
     * "admob_native", "APPLOVIN_NETWORK" gives "applovin_sdk", and "Mintegral" passes through as
     * "mintegral".
     */
    public static String normalizeNetworkName(String networkName) {
        if (networkName == null) {
            return null;
        }
        String name = networkName.toLowerCase().replaceAll("ı", "i");
        if (name.endsWith("_network")) {
            // replace removes every occurrence of "_network" in the name, not just the trailing
            // one.
            name = name.replace("_network", "");
        }
        if (name.contains("admob")) {
            return "admob_native";
        }
        if (name.contains("applovin")) {
            return "applovin_sdk";
        }
        if (name.contains("unity")) {
            return "unity";
        }
        return name;
    }

    /**
     * Callers supply the revenue, precision and both unit ids themselves; the network name is
     * always fixed to "admob_native" whatever served the ad.
     */
    public static void reportAdmobIlrd(Context context,
                         AdType adType,
                         String maxAdUnitId,
                         String admobAdUnitId,
                         double revenue,
                         String revenuePrecision,
                         @NonNull String scene,
                         @NonNull String impressionId,
                         ListenerRegistry attachedListener) {
        LOG.debug("==> reportAdmobILRD, adType: " + adType +
                ", maxUnitId: " + maxAdUnitId +
                ", admobUnitId: " + admobAdUnitId +
                ", revenue: " + revenue +
                ", revenuePrecision: " + revenuePrecision +
                ", scene: " + scene);
        ILRDInfo info = new ILRDInfo();
        info.mediation = "max";
        info.revenueFrom = "admob_pingback";
        info.impressionId = impressionId;
        // An empty or null SDK country falls back to the default locale's country, which can
        // itself be empty; either value is upper-cased with the default locale.
        String countryCode = AppLovinSdk.getInstance(context).getConfiguration().getCountryCode();
        if (!TextUtils.isEmpty(countryCode)) {
            countryCode = countryCode.toUpperCase();
        } else {
            countryCode = Locale.getDefault().getCountry().toUpperCase();
        }
        info.countryCode = countryCode;
        info.networkName = "admob_native";
        info.adUnitId = maxAdUnitId;
        info.thirdPartyAdPlacementId = admobAdUnitId;
        info.adType = adType;
        info.userSegment = null;
        info.currency = "USD";
        info.revenue = revenue;
        info.revenuePrecision = revenuePrecision;
        // Despite the @NonNull annotation, an empty scene is stored as "Unknown".
        if (TextUtils.isEmpty(scene)) {
            scene = "Unknown";
        }
        info.scene = scene;
        // Listeners are called in registry order on the caller's thread; an exception from one
        // stops the rest.
        ArrayList<AdsManager.AdEventListener> listeners = attachedListener.listeners;
        if (!listeners.isEmpty()) {
            Iterator<AdsManager.AdEventListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                AdsManager.AdEventListener listener = iterator.next();
                listener.onPaidEvent(info);
            }
        }
    }

    public static void reportIlrd(Context context, AdType adType, MaxAd adInfo, @NonNull String scene, @NonNull String impressionId, ListenerRegistry attachedListener) {
        LOG.debug("==> reportILRD, adType: " + adType + ", adUnitId: " + adInfo.getAdUnitId() + ", getNetworkName: " + adInfo.getNetworkName());
        String networkName = normalizeNetworkName(adInfo.getNetworkName());
        // Ads whose normalized network contains admob produce no record on this path, so listeners
        // get nothing from it for them.
        if (networkName != null && networkName.toLowerCase(Locale.US).contains("admob")) {
            LOG.debug("Support Admob Pingback, let Admob report ILRD");
            return;
        }
        ILRDInfo info = new ILRDInfo();
        info.mediation = "max";
        info.revenueFrom = "applovin_max_ilrd";
        info.impressionId = impressionId;
        String countryCode = AppLovinSdk.getInstance(context).getConfiguration().getCountryCode();
        if (!TextUtils.isEmpty(countryCode)) {
            countryCode = countryCode.toUpperCase();
        } else {
            countryCode = Locale.getDefault().getCountry().toUpperCase();
        }
        info.countryCode = countryCode;
        // A null network name from the ad is recorded as "Unknown".
        if (networkName == null) {
            networkName = "Unknown";
        }
        info.networkName = networkName;
        info.adUnitId = adInfo.getAdUnitId();
        info.thirdPartyAdPlacementId = adInfo.getNetworkPlacement();
        info.adType = adType;
        info.userSegment = null;
        double revenue = adInfo.getRevenue();
        info.currency = "USD";
        info.revenue = revenue;
        info.revenuePrecision = adInfo.getRevenuePrecision();
        // Unlike reportAdmobIlrd, the scene is stored as given, with no substitution for an empty
        // value.
        info.scene = scene;
        ArrayList<AdsManager.AdEventListener> listeners = attachedListener.listeners;
        if (!listeners.isEmpty()) {
            Iterator<AdsManager.AdEventListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                AdsManager.AdEventListener listener = iterator.next();
                listener.onPaidEvent(info);
            }
        }
    }
}
