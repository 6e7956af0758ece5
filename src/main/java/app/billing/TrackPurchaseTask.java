/*
 * Runnable that reports one completed order to the server through the controller's
 * PurchaseApiClient and, when the server confirms it, marks the purchase as tracked in the
 * controller's preference store before notifying the optional callback.
 */
package app.billing;

import android.content.Context;

import com.welvelix.license.business.DeviceIdFetcher;
import com.welvelix.license.business.exception.ThinkAccountApiException;
import com.welvelix.license.business.model.PaymentMethod;

import common.PreferenceStore;

import java.io.IOException;

public final class TrackPurchaseTask implements Runnable {
    public final PurchaseController controller;
    public final PaymentMethod paymentMethod;
    public final String orderId;
    public final String payKey;
    public final String email;
    public final PurchaseController.TrackCallback callback;

    public TrackPurchaseTask(PurchaseController controller, PaymentMethod paymentMethod, String orderId, String payKey, PurchaseController.TrackCallback callback) {
        this.controller = controller;
        this.paymentMethod = paymentMethod;
        this.orderId = orderId;
        this.payKey = payKey;
        // No email is ever supplied, so the request sends an empty email field.
        this.email = null;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PurchaseController.TrackCallback callback = this.callback;
        PurchaseController controller = this.controller;
        try {
            PurchaseApiClient apiClient = controller.apiClient;
            Context context = controller.context;
            if (apiClient.trackPurchase(paymentMethod, orderId, payKey, email, DeviceIdFetcher.getInstance().getAdvertisingId(context))) {
                PreferenceStore profileStore = controller.profileStore;
                // The flag is stored only when the server returned a non-empty track_id.
                profileStore.putBoolean(context, "is_user_purchase_tracked", true);
            }
            // onSuccess is also called when trackPurchase returns false, for example for an empty
            // order id, so success means that no exception was thrown rather than that the order
            // was tracked.
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (ThinkAccountApiException e) {
            PurchaseController.LOG.e("Failed to track purchase with error ", e);
            if (callback != null) {
                callback.onFailure();
            }
        } catch (IOException e) {
            PurchaseController.LOG.e("failed to track purchase for network io error ", e);
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
