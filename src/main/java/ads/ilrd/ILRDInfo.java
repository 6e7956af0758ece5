/*
 * Holds one ad impression's revenue record as public mutable fields with no validation, plus a
 * labelled string form of most of those fields.
 */
package ads.ilrd;

import androidx.annotation.NonNull;

import com.velvotra.core.model.AdType;

public final class ILRDInfo {
    public String mediation;

    public String revenueFrom;

    public String impressionId;

    public String countryCode;
    public String networkName;
    public String adUnitId;
    public String thirdPartyAdPlacementId;
    public AdType adType;
    public String userSegment;
    public String currency;
    /**
     * Revenue amount, a primitive double that reads 0.0 when never assigned.
     */
    public double revenue;
    public String revenuePrecision;
    public String scene;
    public String extra;

    @Override
    @NonNull
    public String toString() {
        // String fields are printed in single quotes and revenue is printed bare; extra is left
        // out, and adType must be set first because its name is read without a null check.
        return "ILRDInfo{" +
                "mediation='" + mediation + '\'' +
                ", revenueFrom='" + revenueFrom + '\'' +
                ", impressionId='" + impressionId + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", networkName='" + networkName + '\'' +
                ", adUnitId='" + adUnitId + '\'' +
                ", thirdPartyAdPlacementId='" + thirdPartyAdPlacementId + '\'' +
                ", adType='" + adType.getName() + '\'' +
                ", userSegment='" + userSegment + '\'' +
                ", currency='" + currency + '\'' +
                ", revenue=" + revenue +
                ", revenuePrecision='" + revenuePrecision + '\'' +
                ", scene='" + scene + '\'' +
                '}';
    }

}
