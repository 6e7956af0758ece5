/*
 * Subscription product item reporting the SUBS type. The constructor leaves billingPeriod null,
 * trialAvailable false and trialDays 0 until they are assigned.
 */
package license;

import com.welvelix.license.business.model.BillingPeriod;
import com.welvelix.license.business.model.IabItemInfos$IabProductItemType;

public final class SubsProductItem extends ProductItem {
    public BillingPeriod billingPeriod;
    public boolean trialAvailable;
    public int trialDays;

    public SubsProductItem(String productId, double price) {
        super(productId, price);
    }

    @Override
    public IabItemInfos$IabProductItemType getItemType() {
        return IabItemInfos$IabProductItemType.SUBS;
    }
}
