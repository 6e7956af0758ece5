/*
 * Ignores dismissal of the billing-unavailable dialog, leaving the current screen unchanged.
 */
package app.base.page;

import app.dialog4.BillingUnavailableDialog;

public class NoOpPage extends BillingUnavailableDialog {

    @Override
    public final void onBillingDismissed() {
        // intentionally no-op
    }
}
