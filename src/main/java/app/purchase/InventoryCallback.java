/*
 * Handles the result of querying the user's existing purchases before a purchase starts. Both
 * outcomes are posted to purchaseManager.mainHandler no sooner than two seconds after startTime,
 * and each first calls onDismiss on the callback. On success, an existing purchase of the sku's
 * type goes to handleInAppPurchase or handleSubPurchase instead of being bought again. If there is
 * none, startPurchase begins a new flow with the stored activity, sku and scene.
 */
package app.purchase;

import android.app.Activity;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.welvelix.license.business.IabController;
import com.welvelix.license.business.model.ThinkSku;

import java.util.List;

import billing.InventoryResult;

public final class InventoryCallback implements IabController.ProductQueryCallback {
    public final PurchaseLicenseController purchaseManager;
    /**
     * Subtracted from SystemClock.elapsedRealtime() below, so it must be a reading from that same
     * clock.
     */
    public final long startTime;
    public final PurchaseLicenseController.PurchaseCallback callback;
    public final ThinkSku sku;
    public final Activity activity;
    public final String purchaseScene;

    public InventoryCallback(PurchaseLicenseController purchaseManager, long startTime, PurchaseLicenseController.PurchaseCallback callback,
            ThinkSku sku, FragmentActivity activity, String purchaseScene) {
        this.purchaseManager = purchaseManager;
        this.startTime = startTime;
        this.callback = callback;
        this.sku = sku;
        this.activity = activity;
        this.purchaseScene = purchaseScene;
    }

    @Override
    public void onError(IabController.BillingError error) {
        PurchaseLicenseController.logger.info("failed to get user inventory");
        // Pads the wait to a two-second minimum: 500 ms elapsed gives a 1500 ms delay, and 2500 ms
        // elapsed leaves the delay at 0.
        long l = SystemClock.elapsedRealtime() - startTime;
        long delay = 0L;
        if (l < 2000L) {
            delay = 2000L - l;
        }
        purchaseManager.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDismiss();
                    // Only ServiceUnavailable leads to onPurchaseFailed; every other BillingError
                    // goes to onRestoreStart. With a null callback nothing happens.
                    if (error == IabController.BillingError.ServiceUnavailable) {
                        callback.onPurchaseFailed();
                    } else {
                        callback.onRestoreStart();
                    }
                }
            }
        }, delay);
    }

    @Override
    public void onSuccess(InventoryResult result) {
        long l = SystemClock.elapsedRealtime() - startTime;
        long delay = 0L;

        if (l < 2000L) {
            delay = 2000L - l;
        }
        purchaseManager.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDismiss();
                }
                // A null result stops here after the dismiss, and no purchase is started.
                if (result == null) {
                    PurchaseLicenseController.logger.info("user inventory should not be null");
                    return;
                }
                List<Purchase> inAppPurchaseList = result.purchases;
                List<Purchase> subsPurchaseList = result.subscriptions;
                if (sku.mSkuType == ThinkSku.SkuType.ProInApp) {
                    if (inAppPurchaseList != null && inAppPurchaseList.size() > 0) {
                        // Only the first listed purchase is used; any further entries are ignored.
                        Purchase inAppPurchase = inAppPurchaseList.get(0);
                        PurchaseLicenseController.handleInAppPurchase(purchaseManager, inAppPurchase, callback);
                        return;
                    }
                    // No owned purchase of this type exists, so a fresh purchase flow is started.
                    purchaseManager.startPurchase(activity, sku, purchaseScene, callback);
                } else if (sku.mSkuType == ThinkSku.SkuType.ProSubs) {
                    if (subsPurchaseList != null && subsPurchaseList.size() > 0) {
                        Purchase subsPurchase = subsPurchaseList.get(0);
                        PurchaseLicenseController.handleSubPurchase(purchaseManager, subsPurchase, callback);
                        return;
                    }
                    purchaseManager.startPurchase(activity, sku, purchaseScene, callback);
                }
            }
        }, delay);
    }
}
