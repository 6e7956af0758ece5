/*
 * Logs whether tracking a subscription purchase succeeded, at error level in both cases;
 * handleSubPurchase passes it to trackPurchase, and it has no other effect.
 */
package app.purchase;

import app.billing.PurchaseController;

public final class TrackingCallback implements PurchaseController.TrackCallback {
    @Override
    public void onSuccess() {
        PurchaseLicenseController.logger.error("====> Track user purchase success", null);
    }

    @Override
    public void onFailure() {
        PurchaseLicenseController.logger.error("====> Track user purchase failed", null);
    }
}
