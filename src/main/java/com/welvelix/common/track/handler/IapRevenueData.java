/*
 * An immutable record of one in-app purchase, holding the currency, revenue, estimated revenue,
 * SKU id, purchase type and whether it was a free trial. FirebaseTrackHandler reads these fields
 * to build its purchase event.
 */
package com.welvelix.common.track.handler;

import androidx.activity.i_2;
import androidx.annotation.NonNull;

public final class IapRevenueData {
    public final double estimateRevenue;
    public final String iapType;
    public final boolean isFreeTrial;
    public final String skuId;
    public final double revenue;
    public final String currency;

    public IapRevenueData(String currency, double revenue, String skuId,
            String iapType,  boolean isFreeTrial, double estimateRevenue) {
        this.currency = currency;
        this.revenue = revenue;
        this.skuId = skuId;
        this.iapType = iapType;
        this.isFreeTrial = isFreeTrial;
        this.estimateRevenue = estimateRevenue;
    }

    @Override
    @NonNull
    public final String toString() {
        // The builder, isFreeTrial and a fixed tail are passed to i_2.k; the tail always reports
        // isDiscountOffer=false and an empty scene.
        return i_2.k(new StringBuilder("IAPRevenueData{currency='").append(currency).append("', revenue=").append(revenue)
                .append(", estimateRevenue=").append(estimateRevenue).append(", skuId='").append(skuId).append("', iapType='").append(iapType)
                .append("', isFreeTrial="), isFreeTrial, ", isDiscountOffer=false, scene=''}");
    }
}
