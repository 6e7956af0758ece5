/*
 * Logs the outcome of consuming one purchase. For kind 11 the payload is cast to the consumed
 * Purchase: response code 0 writes a debug line with its order id, and any other code writes an
 * error line with the code and the order id.
 */
package callback;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.welvelix.license.business.IabController;

/**
 * The consume listener of IabController.consumePurchase (kind 11, the only kind the program
 * creates). The consume callback it is given has nothing to be told, so the result is logged.
 */
public final class RemoteConfigResult implements ConsumeResponseListener {
    public final int kind;
    public final Object callback;
    public final Object payload;

    public RemoteConfigResult(int kind, Object callback, Object payload) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
        // Other kinds throw before payload is cast to Purchase.
        if (kind != 11) {
            throw new IllegalStateException("Unknown kind: " + kind);
        }
        Purchase purchase = (Purchase) payload;
        int responseCode = billingResult.getResponseCode();
        // 0 is the billing library's OK code; in both branches the order id comes from the
        // payload, not from the token passed in.
        if (responseCode == 0) {
            IabController.logger.debug("Consume finished, orderId: " + purchase.getOrderId());
        } else {
            IabController.logger.error("Consume failed, responseCode: " + responseCode + ", orderId: " + purchase.getOrderId(), null);
        }
    }
}
