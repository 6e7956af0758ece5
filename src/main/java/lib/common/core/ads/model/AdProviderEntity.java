/*
 * Immutable key of one network's ad unit, which providers carry and print in their log lines.
 */
package lib.common.core.ads.model;

import lib.common.core.ads.presenter.AdType;

/**
 * Names one ad network's unit that a provider loads: the network (providerName), its unit id and the kind of ad.
 */
public final class AdProviderEntity {
    public final String providerName;
    public final String adUnitId;
    public final AdType adType;

    public AdProviderEntity(String providerName, String adUnitId, AdType adType) {
        this.providerName = providerName;
        this.adUnitId = adUnitId;
        this.adType = adType;
    }

    @Override
    public String toString() {
        // A network net with unit u1 for Interstitial prints net_Interstitial_u1.
        return providerName + "_" + adType + "_" + adUnitId;
    }
}
