package androidx.emoji2.text;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.welvelix.license.business.IabController;

/**
 * The program's deferred action that the shrinker moved into this package; {@code kind} picks it.
 * Kind 11: acknowledges a tracked purchase's token with Play, off the main thread, and hands the
 * result to the listener.
 */
public final class g_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object first;
    public final Object second;

    public g_2(Object target, int kind, Object first, Object second) {
        this.target = target;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                IabController controller = (IabController) target;
                String purchaseToken = (String) first;
                AcknowledgePurchaseResponseListener listener = (AcknowledgePurchaseResponseListener) second;
                BillingClient client = controller.billingClient;
                // Without a connected client there is nothing to acknowledge with.
                if (client == null) {
                    return;
                }
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                client.acknowledgePurchase(params, listener);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
