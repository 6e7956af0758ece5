/*
 * Accumulates positive ad revenue in ilrd_ad_config under ad_revenue_estimate_sum. Once the
 * running sum reaches the remote revenue_estimate_threshold, it sends th_revenue_estimate and
 * resets the sum to zero.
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

public final class RevenueEstimateReporter implements AdEventListeners.AdEventListener {
  @Override
  public final synchronized void report(Context context, ILRDInfo revenueInfo) {
    if(revenueInfo.revenue <= 0.0D) {
    } else {
      PreferenceStore ilrdConfig = IlrdConfig.ilrdConfig;
      // The sum is stored as a float, so each revenue is narrowed and small amounts can lose
      // precision as the sum grows.
      ilrdConfig.putFloat(context, "ad_revenue_estimate_sum", ilrdConfig.getFloat(context, "ad_revenue_estimate_sum") + (float)revenueInfo.revenue);
      float sum = ilrdConfig.getFloat(context, "ad_revenue_estimate_sum");
      double threshold = RemoteConfigManager2.getInstance().getDouble("revenue_estimate_threshold");
        double d = sum;
      // Example with a threshold of 0.05: revenues of 0.02 and 0.02 leave 0.04 and only commit; a
      // further 0.02 brings the sum to about 0.06, which is sent and then cleared.
      if(d < threshold) {
      SharedPreferences.Editor editor = ilrdConfig.getEditor(context);
          if(editor != null) {
          editor.commit();
        }
      } else {
        EventTracker eventTracker = EventTracker.getInstance();
          HashMap<String, Object> params = new HashMap<>();
          params.put("currency", StringUtils.defaultIfEmpty(revenueInfo.currency, "USD"));
          // The value is the float sum widened to double, so it can carry float rounding digits.
          params.put("value", d);
          params.put("type", "ads");
          params.put("velvotra_version", 10200);
          eventTracker.trackEvent("th_revenue_estimate", params);

        ilrdConfig.putFloat(context, "ad_revenue_estimate_sum", 0.0F);
        SharedPreferences.Editor revenueEditor = ilrdConfig.getEditor(context);
          if(revenueEditor != null) {
              revenueEditor.commit();
          }
      }
    }
  }
}
