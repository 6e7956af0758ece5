/*
 * Pairs two Play Billing purchase lists, in fields named purchases and subscriptions, with no
 * logic of its own.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class InventoryResult {
    public List<Purchase> purchases;
    public List<Purchase> subscriptions;
}
