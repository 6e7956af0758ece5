/*
 * Sends an ad_impression event for positive-revenue paid ads when the remote "aro" config object
 * exists and is enabled. The event carries ad platform, source, format, unit name, value and
 * currency taken from the revenue record.
 */
package app.adrevenue;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import ads.ilrd.ILRDInfo;
import app.config2.ConfigObject;
import app.config2.RemoteConfigManager2;
import app.util.StringUtils;
import app.log2.Logger;
import tracking.EventTracker;

public final class AroEventSender implements AdEventListeners.AdEventListener {
    public static final Logger logger = Logger.createLogger(AroEventSender.class);

  @Override
  public final synchronized void report(Context context, ILRDInfo revenueInfo) {
    if(revenueInfo.revenue <= 0.0D) {
    } else {
      ConfigObject aroJObj = RemoteConfigManager2.getInstance().getConfigObject("aro");
      // Each cancel path logs a warning and sends nothing.
      if(aroJObj == null) {
        logger.warn("Not find aro remote config. Cancel send event", null);
      } else if(!aroJObj.getBoolean("enabled", false)) {
        logger.warn("Aro is not enabled. Cancel send event", null);
      } else {
        boolean firebaseLinkedToAdmob = aroJObj.getBoolean("firebase_linked_to_admob", false);
        String valueStr;
        // With firebase_linked_to_admob set, impressions from AdMob mediation or the admob_native
        // network are skipped; both checks ignore case.
        if(firebaseLinkedToAdmob) {
          if("admob".equalsIgnoreCase(revenueInfo.mediation)) {
            logger.debug("Firebase already link to admob. Skip send ad_impression for admob mediation");
            return;
          }

          if("admob_native".equalsIgnoreCase(revenueInfo.networkName)) {
            logger.debug("Firebase already link to admob. Skip send ad_impression for admob network ad");
            return;
          }
        }

        valueStr = revenueInfo.mediation;
        // The mediation name max is reported as appLovin; every other name, including null, goes
        // through unchanged.
        if("max".equalsIgnoreCase(valueStr)) {
          valueStr = "appLovin";
        }

        String adUnitName;
        // Unit name prefers the scene, then the ad unit id, and is sent as null when both are null
        // or empty; for example, scene "" and adUnitId "u1" gives "u1".
        if(!TextUtils.isEmpty(revenueInfo.scene)) {
          adUnitName = revenueInfo.scene;
        } else {
          if(!TextUtils.isEmpty(revenueInfo.adUnitId)) {
            adUnitName = revenueInfo.adUnitId;
          } else {
            adUnitName = null;
          }
        }

        EventTracker eventTracker = EventTracker.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("ad_platform", valueStr);
        params.put("ad_source", revenueInfo.networkName);
        params.put("ad_format", revenueInfo.adType.getName());
        params.put("ad_unit_name", adUnitName);
        // Value is the raw revenue with no rounding or clamping.
        params.put("value", revenueInfo.revenue);
        params.put("currency", StringUtils.defaultIfEmpty(revenueInfo.currency, "USD"));
        eventTracker.trackEvent("ad_impression", params);
      }
    }
  }
}
