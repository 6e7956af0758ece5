// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd (not served): the stand-in never loads an ad, so no instance is made.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    double getRevenue();

    String getRevenuePrecision();
}
