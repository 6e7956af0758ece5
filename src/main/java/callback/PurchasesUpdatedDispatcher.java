/*
 * Routes billing-flow results to an IabController. The response code is always logged first. Then,
 * if a purchase listener is registered, one of two things is posted on the controller's main
 * handler: a PurchaseTracker for each returned purchase, or a single failure callback carrying the
 * code. A dispatcher of any kind other than 9 throws on its first callback.
 */
package callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.welvelix.license.business.IabController;

import java.util.List;

import app.billing.PurchaseTracker;

/**
 * The billing client's purchases-updated listener. Kind 9, the only kind the program creates,
 * serves an IabController: each purchase that the billing flow returns is verified and reported
 * to the controller's purchase listener on the main thread; a failed flow reports its code.
 */
public final class PurchasesUpdatedDispatcher implements PurchasesUpdatedListener {
    public final Object target;
    public final int kind;

    public PurchasesUpdatedDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // A wrong kind throws here, before target is cast, so the mistake shows on the first
        // callback rather than as a class-cast failure.
        if (kind != 9) {
            throw new IllegalStateException("Unknown kind: " + kind);
        }
        IabController controller = (IabController) target;
        // The listener is read once, so every post below uses the same listener even if the
        // controller's field changes meanwhile.
        IabController.PurchaseListener listener = controller.purchaseListener;
        int responseCode = billingResult.getResponseCode();
        IabController.logger.debug("onPurchasesUpdated, responseCode: " + responseCode);
        // The code has already been logged, so a result that arrives with no listener is recorded
        // but otherwise dropped.
        if (listener == null) {
            return;
        }
        // Only OK with a non-empty list counts as success; OK with a null or empty list falls
        // through and reports failure with code 0.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                // The signature is checked before the listener hears of the purchase.
                controller.mainHandler.post(new PurchaseTracker(controller, purchase, listener, responseCode, 0));
            }
        } else {
            controller.mainHandler.post(() -> listener.onPurchaseFailure(responseCode));
        }
    }
}
