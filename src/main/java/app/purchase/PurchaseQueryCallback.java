/*
 * Handles the result of a subscription query from PurchaseController. An auto-renewing
 * ProSubscriptionLicense is saved through licenseManager, and the callback gets onInventoryLoaded
 * and then onPurchaseSkipped. A license that does not auto-renew is not saved, and the callback
 * gets onInventoryLoaded and then onSkuLoaded. On failure only onInventoryLoaded is called.
 */
package app.purchase;

import app.billing.PurchaseController;
import license.ProSubscriptionLicense;

public final class PurchaseQueryCallback implements PurchaseController.SubscriptionCallback {
    public final PurchaseLicenseController purchaseManager;
    public final PurchaseLicenseController.PurchaseCallback callback;

    public PurchaseQueryCallback(PurchaseLicenseController purchaseManager, PurchaseLicenseController.PurchaseCallback callback) {
        this.purchaseManager = purchaseManager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ProSubscriptionLicense subs) {
        PurchaseLicenseController.logger.info("====> Query user purchase Success");
        PurchaseLicenseController.logger.error(subs.expireTime + " " + System.currentTimeMillis(), null);
        // Only autoRenewing decides here; expireTime is logged but not compared with the current
        // time.
        if (subs.autoRenewing) {
            purchaseManager.licenseManager.saveLicense(subs);
            if (callback != null) {
                callback.onInventoryLoaded();
                callback.onPurchaseSkipped();
            }
        } else  {
            PurchaseLicenseController.logger.error("Pro subs is invalid now", null);
            if (callback != null) {
                callback.onInventoryLoaded();
                callback.onSkuLoaded();
            }
        }
    }

    @Override
    public void onFailure() {
        PurchaseLicenseController.logger.error("====> Query user purchase failed", null);
        if (callback != null) {
            // Every outcome, including this one, ends with onInventoryLoaded when a callback
            // exists.
            callback.onInventoryLoaded();
        }
    }
}
