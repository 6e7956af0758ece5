/*
 * Logs the outcome of consuming one Play purchase token.
 */
package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import app.log2.Logger;

/**
 * Result of consuming one purchase token with Play; the result is logged.
 */
public final class ConsumeResultListener implements ConsumeResponseListener {
    public static final Logger LOG = new Logger("ConsumeResultListener");
    /**
     * The token given at construction; the log messages use this one rather than the token passed
     * back to onConsumeResponse.
     */
    public final String purchaseToken;

    public ConsumeResultListener(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    @Override
    public final void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String token) {
        // Only OK counts as success; every other response code is logged as an error with no
        // throwable.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LOG.debug("Consumed purchase: " + purchaseToken);
        } else {
            LOG.error("Consume failed, code: " + billingResult.getResponseCode() + ", token: " + purchaseToken, null);
        }
    }
}
