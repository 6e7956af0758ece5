/*
 * Timed pro subscription license carrying purchase details. Equality keeps to the base and timed
 * checks plus the class, ignoring subscriptionId, purchaseToken, paused and autoRenewing.
 */
package license;

import com.welvelix.license.business.model.LicenseType;

public final class ProSubscriptionLicense extends TimedLicense {
    public String subscriptionId;
    public String purchaseToken;
    public boolean paused;
    public boolean autoRenewing;

    @Override
    public LicenseType getLicenseType() {
        return LicenseType.ProSubs;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && o instanceof ProSubscriptionLicense;
    }
}
