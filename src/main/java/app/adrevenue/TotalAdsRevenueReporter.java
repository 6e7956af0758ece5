/*
 * Keeps a running ad-revenue total under ad_revenue_sum in ilrd_ad_config. When the total reaches
 * total_ads_revenue_threshold, it sends Total_Ads_Revenue_001 with that total and then zeroes it.
 */
package app.adrevenue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

import ads.ilrd.ILRDInfo;
import app.config2.RemoteConfigManager2;
import app.util.StringUtils;
import common.PreferenceStore;
import tracking.EventTracker;

public final class TotalAdsRevenueReporter implements AdEventListeners.AdEventListener {
    @Override
    public final synchronized void report(Context context, ILRDInfo revenueInfo) {
        if(revenueInfo.revenue <= 0.0D) {
        } else {
            PreferenceStore ilrdConfig = IlrdConfig.ilrdConfig;
            // TotalRevenueReporter uses the same key name, but in its own th_revenue_config store,
            // so the two totals are separate.
            ilrdConfig.putFloat(context, "ad_revenue_sum", ilrdConfig.getFloat(context, "ad_revenue_sum") + (float) revenueInfo.revenue);
            float sum = ilrdConfig.getFloat(context, "ad_revenue_sum");
            double d = RemoteConfigManager2.getInstance().getDouble("total_ads_revenue_threshold");
            double sumD = sum;
            // Fires when the sum is not below the threshold; with a threshold of 0, every positive
            // revenue sends an event.
            if (!(sumD < d)) {
                EventTracker eventTracker = EventTracker.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                params.put("currency", StringUtils.defaultIfEmpty(revenueInfo.currency, "USD"));
                params.put("value", sumD);
                params.put("velvotra_version", 10200);
                eventTracker.trackEvent("Total_Ads_Revenue_001", params);
                // Zeroing comes after the send, so this event's revenue is counted in the sent
                // value and not carried over.
                ilrdConfig.putFloat(context, "ad_revenue_sum", 0.0F);
                SharedPreferences.Editor adRevenueSum = ilrdConfig.getEditor(context);
                if (adRevenueSum != null) {
                    adRevenueSum.commit();
                }

            } else {
                SharedPreferences.Editor editor = ilrdConfig.getEditor(context);
                if (editor != null) {
                    editor.commit();
                }

            }

        }
    }
}
