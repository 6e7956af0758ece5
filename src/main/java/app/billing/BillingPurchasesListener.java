/*
 * Receives the Play Billing purchases query result and turns it into exactly one callback, posted
 * on the controller's mainHandler, plus background acknowledgment. The constructor captures an
 * earlier BillingResult and an earlier purchase list. onQueryPurchasesResponse checks that
 * captured result. On success it posts an InventoryResult pairing the newly delivered list with
 * the captured one, then gathers unacknowledged tokens from both lists and hands them to
 * acknowledgePurchases on a new thread.
 */
package app.billing;

import android.os.Handler;

import com.android.billingclient.api.Purchase;
import com.welvelix.license.business.IabController;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import billing.InventoryResult;

public final class BillingPurchasesListener implements com.android.billingclient.api.PurchasesResponseListener {
    public final com.android.billingclient.api.BillingResult billingResult;
    public final IabController controller;
    public final IabController.ProductQueryCallback callback;
    public final List purchases;

    public BillingPurchasesListener(IabController iabController, com.android.billingclient.api.BillingResult billingResult, IabController.ProductQueryCallback productQueryCallback, List list) {
        this.controller = iabController;
        this.billingResult = billingResult;
        this.callback = productQueryCallback;
        this.purchases = list;
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void onQueryPurchasesResponse(@NonNull com.android.billingclient.api.BillingResult responseResult, @NonNull List<Purchase> list) {
        com.android.billingclient.api.BillingResult result = this.billingResult;
        IabController iabController = this.controller;
        IabController.ProductQueryCallback productQueryCallback = this.callback;
        List<Purchase> list2 = this.purchases;
        // getClass() throws NullPointerException here when the controller is null, before anything
        // is posted.
        iabController.getClass();
        Handler handler = iabController.mainHandler;
        // 0 is BillingResponseCode.OK; any other code on the captured result posts the Misc error
        // and returns, so nothing is acknowledged.
        if (result.getResponseCode() != 0) {
            handler.post(() -> productQueryCallback.onError(IabController.BillingError.Misc));
            return;
        }
        InventoryResult inventoryResult = new InventoryResult();
        inventoryResult.purchases = list;
        inventoryResult.subscriptions = list2;
        // Success is posted before acknowledgment starts, so the callback can see purchases still
        // marked unacknowledged.
        handler.post(() -> productQueryCallback.onSuccess(inventoryResult));
        // Collects purchases that are not yet acknowledged and handles them on a background thread.
        ArrayList arrayList = new ArrayList();
        for (Purchase purchase : list2) {
            if (!purchase.isAcknowledged()) {
                arrayList.add(purchase.getPurchaseToken());
            }
        }
        for (Purchase purchase2 : (List<Purchase>) list) {
            if (!purchase2.isAcknowledged()) {
                arrayList.add(purchase2.getPurchaseToken());
            }
        }
        // Captured-list tokens come first, and a token found in both lists is added twice; with no
        // unacknowledged purchase no thread is started.
        if (arrayList.size() > 0) {
            new Thread(() -> iabController.acknowledgePurchases(arrayList)).start();
        }
    }
}
