/*
 * Logs the outcome of acknowledging one purchase, identified by the token given at construction.
 */
package app.ads.admob;

import app.log2.Logger;
import com.welvelix.license.business.IabController;

public final class PurchaseAcknowledger implements com.android.billingclient.api.AcknowledgePurchaseResponseListener {
    public final String purchaseToken;

    @Override
    public final void onAcknowledgePurchaseResponse(@androidx.annotation.NonNull com.android.billingclient.api.BillingResult result) {
        Logger logger;
        StringBuilder message;
        // Code 0 is success and is logged at debug level with the token. Any other code is logged
        // as an error with the code and token but no Throwable, and nothing is retried or thrown.
        if(result.getResponseCode() == 0) {
            logger = IabController.logger;
            message = new StringBuilder();
            message.append("AcknowledgePurchase success, token: ");
            message.append(purchaseToken);
            logger.debug(message.toString());
        } else {
            logger = IabController.logger;
            message = new StringBuilder();
            message.append("AcknowledgePurchase failed: ");
            message.append(result.getResponseCode());
            message.append(", token :");
            message.append(purchaseToken);
            logger.error(message.toString(), (Throwable)null);
        }
    }

    public PurchaseAcknowledger(String purchaseToken) {
        super();
        this.purchaseToken = purchaseToken;
    }


}
