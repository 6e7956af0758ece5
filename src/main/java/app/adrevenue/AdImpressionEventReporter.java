/*
 * Sends one th_ad_impression event for each paid ad with positive revenue, copying the revenue
 * record's fields and filling gaps with fixed fallbacks.
 */
package app.adrevenue;

import android.content.Context;

import java.util.HashMap;

import ads.ilrd.ILRDInfo;
import app.util.AppUtils;
import app.util.StringUtils;
import tracking.EventTracker;

public final class AdImpressionEventReporter implements AdEventListeners.AdEventListener {
    @Override
    public final synchronized void report(Context context, ILRDInfo revenueInfo) {
        // Zero or negative revenue sends nothing.
        if(revenueInfo.revenue <= 0.0D) {
        } else {
            EventTracker eventTracker = EventTracker.getInstance();
            HashMap<String, Object> params = new HashMap<>();
            // Missing strings are replaced by the literal text "null" rather than a null value.
            params.put("mediation", StringUtils.defaultIfEmpty(revenueInfo.mediation, "null"));
            params.put("report_from", StringUtils.defaultIfEmpty(revenueInfo.revenueFrom, "null"));
            params.put("report_data_version", String.valueOf(1));
            params.put("adunit_id", StringUtils.defaultIfEmpty(revenueInfo.adUnitId, "null"));
            // adunit_name is filled from adUnitId as well, so both keys hold the same value.
            params.put("adunit_name", StringUtils.defaultIfEmpty(revenueInfo.adUnitId, "null"));
            params.put("adunit_format", revenueInfo.adType.getName());
            // Currency falls back to USD when absent.
            params.put("currency", StringUtils.defaultIfEmpty(revenueInfo.currency, "USD"));
            params.put("publisher_revenue", Math.max(revenueInfo.revenue, 0.0D));
            params.put("value", Math.max(revenueInfo.revenue, 0.0D));
            // Country prefers the record's code and falls back to the device region.
            params.put("country", StringUtils.defaultIfEmpty(revenueInfo.countryCode, AppUtils.getRegion(context)));
            params.put("precision", revenueInfo.revenuePrecision);
            // Network name falls back to an empty string, not "null".
            params.put("network_name", StringUtils.defaultIfEmpty(revenueInfo.networkName, ""));
            params.put("network_placement_id", StringUtils.defaultIfEmpty(revenueInfo.thirdPartyAdPlacementId, "null"));
            // Scene is passed through without a fallback.
            params.put("scene", revenueInfo.scene);
            params.put("impression_id", StringUtils.defaultIfEmpty(revenueInfo.impressionId, "null"));
            params.put("velvotra_version", 10200);
            eventTracker.trackEvent("th_ad_impression", params);
        }
    }
}
