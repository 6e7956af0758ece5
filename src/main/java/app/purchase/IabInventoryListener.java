/*
 * Receives the result of the inventory query started in fetchIabPriceInfo and turns the first
 * owned purchase into license handling on PurchaseLicenseController. In-app purchases are looked
 * at before subscriptions, and errors are logged. When retryEnabled is set, both outcomes are
 * instead posted to the controller's mainHandler so they run no earlier than 2000 ms after
 * startTime.
 */
package app.purchase;

import android.os.SystemClock;

import com.android.billingclient.api.Purchase;
import com.welvelix.license.business.IabController;

import billing.InventoryResult;
import app.task.TaskRunnable;

import java.util.List;

public final class IabInventoryListener implements IabController.ProductQueryCallback {
    public final PurchaseLicenseController.PurchaseCallback callback;
    public final PurchaseLicenseController controller;

    public final boolean retryEnabled;
    /**
     * Value of SystemClock.elapsedRealtime when the query began, in milliseconds; the delays below
     * are measured against it.
     */
    public final long startTime;

    public IabInventoryListener(PurchaseLicenseController controller,
                                long currentStartTime, PurchaseLicenseController.PurchaseCallback callback) {
        this.controller = controller;
        startTime = currentStartTime;
        retryEnabled = false;
        this.callback = callback;
    }

    @Override
    public void onError(IabController.BillingError error) {
        PurchaseLicenseController.logger.debug("failed to get user inventory");
        if (retryEnabled) {
            long currentEndTime = SystemClock.elapsedRealtime();
            long delay = 0;
            // Pads the wait to 2000 ms since startTime: if 500 ms have passed, delay is 1500; at
            // 2000 ms or later it stays 0 and the post runs at once.
            if ((currentEndTime - startTime) < 2000) {
                delay = 2000 - (currentEndTime - startTime);
            }
            controller.mainHandler.postDelayed(new TaskRunnable(10, callback, error), delay);
        }
    }

    @Override
    public void onSuccess(InventoryResult result) {
        if (retryEnabled) {
            long currentEndTime = SystemClock.elapsedRealtime();
            long delay = 0;
            if ((currentEndTime - startTime) < 2000) {
                delay = 2000 - (currentEndTime - startTime);
            }
            // The inventory is handled once the wait is over, by a listener that does not wait again.
            controller.mainHandler.postDelayed(() -> new IabInventoryListener(controller, startTime, callback).onSuccess(result), delay);
        } else {
            // A null result ends here without telling the callback anything.
            if (result == null) {
                PurchaseLicenseController.logger.debug("failed to get user inventory");
                return;
            }

            // Check InApp purchases first
            List<Purchase> inAppPurchaseList = result.purchases;
            // Only the first entry of the list is handled, and returning here means subscriptions
            // are not checked when an in-app purchase exists.
            if (inAppPurchaseList != null && inAppPurchaseList.size() > 0) {
                PurchaseLicenseController.logger.debug("====> go to handleIabProInAppPurchaseInfo");
                Purchase purchaseInfo = inAppPurchaseList.get(0);
                PurchaseLicenseController.handleInAppPurchase(controller, purchaseInfo, callback);
                return;
            }

            // Then check Subs purchases
            List<Purchase> subsPurchaseList = result.subscriptions;
            // If both lists are null or empty, the callback is not called at all.
            if (subsPurchaseList != null && subsPurchaseList.size() > 0) {
                PurchaseLicenseController.logger.debug("====> go to SubsPurchases check handleIabProSubPurchaseInfo");
                Purchase purchaseInfo = subsPurchaseList.get(0);
                PurchaseLicenseController.handleSubPurchase(controller, purchaseInfo, callback);
            }
        }
    }
}
