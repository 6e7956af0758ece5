/*
 * Forwards the outcome of loading SKU items to a PurchaseCallback. A ready list triggers
 * onPurchaseComplete and then onSkusLoaded. A load error is logged, tracked as an
 * iab_items_load_result failure, and reported to the callback as onPurchaseCanceled on
 * purchaseManager.mainHandler.
 */
package app.purchase;

import java.util.ArrayList;
import java.util.HashMap;

import tracking.EventTracker;

public final class ItemsLoadCallbackPlain implements PurchaseLicenseController.SkuLoadCallback {
    public final PurchaseLicenseController purchaseManager;
    public final PurchaseLicenseController.PurchaseCallback callback;

    public ItemsLoadCallbackPlain(PurchaseLicenseController purchaseManager, PurchaseLicenseController.PurchaseCallback callback) {
        this.purchaseManager = purchaseManager;
        this.callback = callback;
    }

    @Override
    public void onSkuListReady(int errorCode, ArrayList errorMessage) {
        // Nothing is delivered when callback is null; otherwise the arguments are passed on
        // unchanged.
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
        resultParams.put("reason", e.getMessage());
        eventTracker.trackEvent("iab_items_load_result", resultParams);
        // The callback is checked for null inside the posted task, since it runs later on the
        // handler's thread.
        purchaseManager.mainHandler.post(() -> {
            // The loading ends without skus.
            if (callback != null) {
                callback.onPurchaseCanceled();
            }
        });
    }
}
