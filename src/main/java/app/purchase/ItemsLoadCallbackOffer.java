/*
 * Forwards the outcome of loading SKU items to a PurchaseCallback. A ready list triggers
 * onPurchaseComplete and then onSkusLoaded. A load error is logged and tracked as an
 * iab_items_load_result failure, and then an fx_2 built from the callback and 22 is posted to
 * purchaseManager.mainHandler.
 */
package app.purchase;

import com.ironsource.fx_2;

import java.util.ArrayList;
import java.util.HashMap;

import tracking.EventTracker;

public final class ItemsLoadCallbackOffer implements PurchaseLicenseController.SkuLoadCallback {
    public final PurchaseLicenseController purchaseManager;
    public final PurchaseLicenseController.PurchaseCallback callback;

    public ItemsLoadCallbackOffer(PurchaseLicenseController purchaseManager, PurchaseLicenseController.PurchaseCallback callback) {
        this.purchaseManager = purchaseManager;
        this.callback = callback;
    }

    @Override
    public void onSkuListReady(int errorCode, ArrayList errorMessage) {
        // With a null callback the ready list is dropped; otherwise the completion call always
        // comes before the data.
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
        // Posting, rather than calling directly, moves the follow-up onto the handler's thread,
        // whatever thread reported the error.
        purchaseManager.mainHandler.post(new fx_2(callback, 22));
    }
}
