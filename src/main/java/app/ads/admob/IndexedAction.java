/*
 * Logs the outcome of a Play Billing purchase acknowledgement, tagging each line with the caller's
 * index; nothing is retried or passed on.
 */
package app.ads.admob;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import app.log2.Logger;

/**
 * Result of a purchase acknowledgement; {@code index} names the place that asked (20: the purchase
 * tracker). The result is only logged.
 */
public final class IndexedAction implements AcknowledgePurchaseResponseListener {
    public static final Logger LOG = new Logger("IndexedAction");
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        // Only BillingResponseCode.OK counts as success. Every other code is logged as a failure
        // together with that code.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LOG.debug("Purchase acknowledged, from " + index);
        } else {
            // No exception is attached, so the response code alone identifies the failure in the
            // log.
            LOG.error("Purchase acknowledge failed, from " + index + ", code: " + billingResult.getResponseCode(), null);
        }
    }
}
