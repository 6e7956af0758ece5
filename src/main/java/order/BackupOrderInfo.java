/*
 * Mutable holder of the three order fields, which start null until set.
 */
package order;

/** The last Play order of a pro purchase, kept so that it can be tracked and restored later. */
public final class BackupOrderInfo {
    public String orderId;
    /** The Play product id of the order. */
    public String productId;
    public String purchaseToken;
}
