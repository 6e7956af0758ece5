/*
 * Base for purchasable products. The id and price are fixed at construction, and each subclass
 * reports whether it is a one-time or a subscription item.
 */
package license;

import com.welvelix.license.business.model.IabItemInfos$IabProductItemType;

public abstract class ProductItem {
    public final String productId;
    public final double price;

    public ProductItem(String productId, double price) {
        this.productId = productId;
        this.price = price;
    }

    public abstract IabItemInfos$IabProductItemType getItemType();
}
