/*
 * Turns ad SDK callbacks into analytics events sent through the shared EventTracker. The
 * adListener callbacks read adManager and context from the enclosing instance, so both must be set
 * before the manager fires any callback. Paid-revenue callbacks skip the tracker and hand the
 * revenue record to every listener held in listeners.
 */
package app.adrevenue;

import android.content.Context;

import androidx.activity.b_2;
import androidx.annotation.NonNull;

import app.util.AppUtils;
import tracking.EventTracker;

import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;

import ads.ilrd.ILRDInfo;

import java.util.HashMap;

public final class AdEventTracker {
    /**
     * Shared instance slot; volatile, so a write from one thread is seen by other threads without
     * locking.
     */
    public static volatile AdEventTracker instance;
  /**
   * Every non-revenue callback reads this for the mediation SDK name, so a null here or in adSdk
   * makes the callback throw a NullPointerException.
   */
  public AdsManager adManager;
    public Context context;
  /**
   * Must be set before the first paid event, since onPaidEvent iterates its list directly.
   */
  public AdEventListeners listeners;

    /**
     * Each callback sends the mediation SDK name, region, scene and format along with the fixed
     * velvotra_version 10200. The event names are fixed per callback and differ from the callback
     * names: a load failure sends th_ad_click, a click sends th_ad_close.
     */
    public final AdsManager.AdEventListener adListener = new AdsManager.AdEventListener() {
    @Override
    public final void onAdLoadFailed(AdType adType, @NonNull String scene, @NonNull String impressionId) {
      EventTracker eventTracker = EventTracker.getInstance();
      HashMap params = b_2.j("impression_id", impressionId);
      params.put("mediation", AdEventTracker.this.adManager.adSdk.getName());
      params.put("country", AppUtils.getRegion(AdEventTracker.this.context));
      params.put("scene", scene);
      params.put("adunit_format", adType.getName());
      // Sent as an Integer, unlike the String values beside it.
      params.put("velvotra_version", 10200);
      eventTracker.trackEvent("th_ad_click", params);
    }

    @Override
    public final void onAdShown(AdType adType, @NonNull String scene) {
      EventTracker eventTracker = EventTracker.getInstance();
      // Unlike onAdLoadFailed and onAdClick, no impression_id is attached here.
      HashMap<String, Object> params = new HashMap<>();
      params.put("mediation", AdEventTracker.this.adManager.adSdk.getName());
      params.put("country", AppUtils.getRegion(AdEventTracker.this.context));
      params.put("scene", scene);
      params.put("adunit_format", adType.getName());
      params.put("velvotra_version", 10200);
      eventTracker.trackEvent("th_ad_enter_scene", params);
    }

    @Override
    public final void onAdClick(AdType adType, @NonNull String scene, @NonNull String impressionId) {
      EventTracker eventTracker = EventTracker.getInstance();
      HashMap params = b_2.j("impression_id", impressionId);
      params.put("mediation", AdEventTracker.this.adManager.adSdk.getName());
      params.put("country", AppUtils.getRegion(AdEventTracker.this.context));
      params.put("scene", scene);
      params.put("adunit_format", adType.getName());
      params.put("velvotra_version", 10200);
      eventTracker.trackEvent("th_ad_close", params);
    }

    @Override
    public final void onAdError(AdType adType, @NonNull String scene, String errorCode) {
      EventTracker eventTracker = EventTracker.getInstance();
      HashMap<String, Object> params = new HashMap<>();
      params.put("mediation", AdEventTracker.this.adManager.adSdk.getName());
      params.put("country", AppUtils.getRegion(AdEventTracker.this.context));
      params.put("scene", scene);
      params.put("adunit_format", adType.getName());
      // String.valueOf turns a null error code into the text "null", so the reason key is always
      // present.
      params.put("reason", String.valueOf(errorCode));
      params.put("velvotra_version", 10200);
      eventTracker.trackEvent("th_ad_no_impression", params);
    }

    @Override
    public final void onPaidEvent(ILRDInfo revenueInfo) {
      AdEventListeners adEventListeners = AdEventTracker.this.listeners;
      Context appContext = AdEventTracker.this.context;
      // Listeners run in list order on the calling thread; an exception from one stops the rest
      // for that event.
      for (AdEventListeners.AdEventListener listener : adEventListeners.listeners) {
        listener.report(appContext, revenueInfo);
      }

    }
  };

}
