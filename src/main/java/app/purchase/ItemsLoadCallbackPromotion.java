/*
 * Forwards the outcome of loading SKU items to the callback of the promotion screen. A ready list
 * triggers onPurchaseComplete and then onSkusLoaded. A load error is logged, tracked as an
 * iab_items_load_result failure, and reported as onSkuLoaded on purchaseManager.mainHandler.
 */
package app.purchase;

import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;
import tracking.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;

public final class ItemsLoadCallbackPromotion implements PurchaseLicenseController.SkuLoadCallback {
    public final PurchaseLicenseController purchaseManager;
    public final PurchaseLicenseController.PurchaseCallback callback;

    /**
     * A PromotionCallback is stored in a PurchaseCallback field, which compiles only because the
     * first is a subtype of the second.
     */
    public ItemsLoadCallbackPromotion(PurchaseLicenseController purchaseManager, ProPromotionActivity.PromotionCallback callback) {
        this.purchaseManager = purchaseManager;
        this.callback = callback;
    }

    @Override
    public void onSkuListReady(int errorCode, ArrayList errorMessage) {
        // The completion call always precedes the data, and both are skipped for a null callback.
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
        // On error the callback still gets onSkuLoaded, with no list, once the handler runs this
        // task.
        purchaseManager.mainHandler.post(() -> {
            // The loading ends without skus.
            if (callback != null) {
                callback.onSkuLoaded();
            }
        });
    }
}
