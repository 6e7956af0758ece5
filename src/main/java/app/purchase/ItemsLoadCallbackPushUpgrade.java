/*
 * Forwards the outcome of loading SKU items to a PurchaseCallback. A ready list triggers
 * onPurchaseComplete and then onSkusLoaded. A load error is logged and tracked as an
 * iab_items_load_result failure, and then a TaskRunnable built from the callback and 16 is posted
 * to purchaseManager.mainHandler.
 */
package app.purchase;

import app.callbacks.TaskRunnable;
import tracking.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;

public final class ItemsLoadCallbackPushUpgrade implements PurchaseLicenseController.SkuLoadCallback {
    public final PurchaseLicenseController purchaseManager;
    public final PurchaseLicenseController.PurchaseCallback callback;

    public ItemsLoadCallbackPushUpgrade(PurchaseLicenseController purchaseManager, PurchaseLicenseController.PurchaseCallback callback) {
        this.purchaseManager = purchaseManager;
        this.callback = callback;
    }

    @Override
    public void onSkuListReady(int errorCode, ArrayList errorMessage) {
        // A null callback drops the result; otherwise both calls are made in this order.
        if (callback != null) {
            callback.onPurchaseComplete();
            callback.onSkusLoaded(errorCode, errorMessage);
        }
    }

    @Override
    public void onSkuListError(Exception e) {
        PurchaseLicenseController.logger.error("load pab iab items sku failed, error ", e);
        EventTracker eventTracker = EventTracker.getInstance();
        HashMap resultParams = androidx.activity.b_2.j("result", "failure");
        // A null exception message is stored as a null value, which HashMap allows.
        resultParams.put("reason", e.getMessage());
        eventTracker.trackEvent("iab_items_load_result", resultParams);
        purchaseManager.mainHandler.post(new TaskRunnable(callback, 16));
    }
}
