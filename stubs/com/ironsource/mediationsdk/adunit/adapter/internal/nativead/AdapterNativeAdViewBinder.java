// Stand-in for the ironSource SDK's com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public final class AdapterNativeAdViewBinder {
}
