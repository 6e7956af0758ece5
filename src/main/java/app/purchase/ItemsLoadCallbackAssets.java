/*
 * Receives the result of loading SKU items and forwards it to a PurchaseCallback. A ready list
 * triggers onPurchaseComplete and then onSkusLoaded. A load error is logged and tracked as an
 * iab_items_load_result failure, and then a j_2 built from the callback and 13 is posted to
 * purchaseManager.mainHandler.
 */
package app.purchase;

import java.util.ArrayList;
import java.util.HashMap;

import tracking.EventTracker;

public final class ItemsLoadCallbackAssets implements PurchaseLicenseController.SkuLoadCallback {
    public final PurchaseLicenseController purchaseManager;
    public final PurchaseLicenseController.PurchaseCallback callback;

    public ItemsLoadCallbackAssets(PurchaseLicenseController purchaseManager, PurchaseLicenseController.PurchaseCallback callback) {
        this.purchaseManager = purchaseManager;
        this.callback = callback;
    }

    @Override
    public void onSkuListReady(int errorCode, ArrayList errorMessage) {
        // Both calls are skipped when callback is null; the two arguments pass through untouched.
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
        // The exception message may be null; HashMap accepts null values, so the event is still
        // sent.
        resultParams.put("reason", e.getMessage());
        eventTracker.trackEvent("iab_items_load_result", resultParams);
        purchaseManager.mainHandler.post(new com.smaato.sdk.richmedia.widget.j_2(callback, 13));
    }
}
