// Stand-in for AppLovin's Google Ad Manager adapter com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter (not
// served): it never shows an ad, so no reward reaches it; the forward does nothing.
package com.applovin.mediation.adapters;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class GoogleAdManagerMediationAdapter {

    public static void a(GoogleAdManagerMediationAdapter adapter, String adUnitId, RewardItem rewardItem) {
    }
}
