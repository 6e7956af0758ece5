/*
 * Product item for a one-time in-app purchase, reporting the INAPP item type; the id and price go
 * to the base class.
 */
package license;

import com.welvelix.license.business.model.IabItemInfos$IabProductItemType;

public final class InAppProductItem extends ProductItem {
    public InAppProductItem(String productId, double price) {
        super(productId, price);
    }

    @Override
    public IabItemInfos$IabProductItemType getItemType() {
        return IabItemInfos$IabProductItemType.INAPP;
    }
}
