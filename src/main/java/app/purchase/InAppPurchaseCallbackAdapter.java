/*
 * Adapts a lifetime license query result to the purchase callback: whether the purchase is active,
 * inactive or the query failed, it logs at error level and reports onPurchaseSkipped, if a
 * callback was given.
 */
package app.purchase;

import app.billing.PurchaseController;

public final class InAppPurchaseCallbackAdapter implements PurchaseController.LifetimeCallback {
    public final PurchaseLicenseController.PurchaseCallback callback;

    public InAppPurchaseCallbackAdapter(PurchaseLicenseController.PurchaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean isActive) {
        PurchaseLicenseController.logger.error("handleIabProInAppPurchaseInfo isActive: " + isActive, null);
        if (callback != null) {
            callback.onPurchaseSkipped();
        }
    }

    @Override
    public void onFailure() {
        PurchaseLicenseController.logger.error("handleIabProInAppPurchaseInfo: error", null);
        if (callback != null) {
            callback.onPurchaseSkipped();
        }
    }
}
