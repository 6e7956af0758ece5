/*
 * Builds the fixed list of revenue listeners that get each paid-ad event, in insertion order:
 * impression event, ads-revenue total, revenue estimate, revenue total, then the ad_impression
 * sender.
 */
package app.adrevenue;

import android.content.Context;

import java.util.ArrayList;

import ads.ilrd.ILRDInfo;

public final class AdEventListeners {
  public final ArrayList<AdEventListeners.AdEventListener> listeners = new ArrayList<>();

  public AdEventListeners() {
    listeners.add(new AdImpressionEventReporter());
    listeners.add(new TotalAdsRevenueReporter());
    listeners.add(new RevenueEstimateReporter());
    listeners.add(new TotalRevenueReporter());
    listeners.add(new AroEventSender());
  }

  public interface AdEventListener {
    void report(Context context, ILRDInfo revenueInfo);
  }
}
