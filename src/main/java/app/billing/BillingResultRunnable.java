/*
 * Packages a product-query callback and a type code into a Runnable that calls onError with the
 * Misc billing error, on whichever thread runs it.
 */
package app.billing;

import com.welvelix.license.business.IabController;

// Reports a billing error to the callback; both types report the same error.
public final class BillingResultRunnable implements Runnable {
    public final IabController.ProductQueryCallback callback;
    public final int type;

    /**
     * Arguments come as (callback, type) and are stored as given; no value is checked.
     */
    public BillingResultRunnable(IabController.ProductQueryCallback productQueryCallback, int i) {
        this.type = i;
        this.callback = productQueryCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.callback.onError(IabController.BillingError.Misc);
                return;
            default:
                this.callback.onError(IabController.BillingError.Misc);
                return;
        }
    }
}
