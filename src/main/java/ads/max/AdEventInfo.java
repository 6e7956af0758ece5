/*
 * Billing PurchasesResponseListener that chains the second purchase query. Given the
 * subscriptions' result and list, it starts the in-app query on the same client and hands both to
 * BillingPurchasesListener, which receives the in-app results.
 */
package ads.max;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.welvelix.license.business.IabController;

import java.util.List;

import app.billing.BillingPurchasesListener;

/**
 * First step of IabController's inventory query: once the subscriptions are known, the in-app
 * purchases are queried; BillingPurchasesListener then reports both lists together.
 */
public final class AdEventInfo implements PurchasesResponseListener {
    public final IabController controller;
    public final IabController.ProductQueryCallback callback;
    public final BillingClient client;

    public AdEventInfo(IabController controller, IabController.ProductQueryCallback callback, BillingClient client) {
        this.controller = controller;
        this.callback = callback;
        this.client = client;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult subsResult, @NonNull List<Purchase> subsPurchases) {
        // "inapp" is the Play Billing product type for one-time products; the params are built
        // anew on each call.
        QueryPurchasesParams inAppParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        // subsResult is passed on whatever its response code; this step does not check it and
        // leaves that to the next listener.
        client.queryPurchasesAsync(inAppParams, new BillingPurchasesListener(controller, subsResult, callback, subsPurchases));
    }
}
