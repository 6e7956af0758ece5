/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the Maven registry
 * does not serve at a version whose API fits (see com.google.android.gms.ads.AdLoader). The AdMob adapter
 * class is only named, as the key of a request's network extras. */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
