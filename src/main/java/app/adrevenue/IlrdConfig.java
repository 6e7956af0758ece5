/*
 * Holds the ilrd_ad_config preference store shared by two revenue accumulators.
 */
package app.adrevenue;

import common.PreferenceStore;

public final class IlrdConfig {
  public static final PreferenceStore ilrdConfig = new PreferenceStore("ilrd_ad_config");
}
