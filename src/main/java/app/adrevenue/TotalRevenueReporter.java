/*
 * Keeps its own revenue total under ad_revenue_sum in the th_revenue_config store. When the total
 * reaches th_revenue_threshold, it sends th_revenue with type "ads" and then zeroes the total.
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

public final class TotalRevenueReporter implements AdEventListeners.AdEventListener {
  @Override
  public final synchronized void report(Context context, ILRDInfo revenueInfo) {
    if(revenueInfo.revenue <= 0.0D) {
    } else {
      PreferenceStore adRevenueSumPres = TotalRevenueReporter.TotalRevenueConfig.adRevenueSumPres;
      // Each positive revenue is added as a float, then read back so the comparison uses the
      // stored value.
      adRevenueSumPres.putFloat(context, "ad_revenue_sum", adRevenueSumPres.getFloat(context, "ad_revenue_sum") + (float)revenueInfo.revenue);
      float sum = adRevenueSumPres.getFloat(context, "ad_revenue_sum");
      double d = RemoteConfigManager2.getInstance().getDouble("th_revenue_threshold");
      double sumD = sum;
      // Below the threshold only the editor is committed; at or above it, for example a total of
      // about 1.2 against a threshold of 1.0, the total is sent and cleared.
      if(sumD < d) {
      SharedPreferences.Editor editor = adRevenueSumPres.getEditor(context);
          if(editor != null) {
          editor.commit();
        }
      } else {
        EventTracker eventTracker = EventTracker.getInstance();
          HashMap<String, Object> params = new HashMap<>();
          params.put("currency", StringUtils.defaultIfEmpty(revenueInfo.currency, "USD"));
          params.put("value", sumD);
          params.put("type", "ads");
          params.put("velvotra_version", 10200);
          eventTracker.trackEvent("th_revenue", params);

        adRevenueSumPres.putFloat(context, "ad_revenue_sum", 0.0F);
        SharedPreferences.Editor adRevenueSumEditor = adRevenueSumPres.getEditor(context);
          if(adRevenueSumEditor != null) {
              adRevenueSumEditor.commit();
          }
      }
    }
  }

  /**
   * Holder for the store, kept apart from IlrdConfig so this total never shares keys with the
   * other reporters.
   */
  public static final class TotalRevenueConfig {
    public static final PreferenceStore adRevenueSumPres = new PreferenceStore("th_revenue_config");
  }
}
