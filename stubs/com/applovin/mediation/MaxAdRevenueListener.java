// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAdRevenueListener (not served).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
