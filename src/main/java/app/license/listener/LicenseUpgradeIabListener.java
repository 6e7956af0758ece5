/*
 * Completes a lifetime-purchase callback for the license upgrade presenter. On a result or a
 * failure it writes an error-level log line, and if a view is still attached it asks the view to
 * refresh its license status.
 */
package app.license.listener;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.billing.PurchaseController;
import app.license2.PurchaseView;

public final class LicenseUpgradeIabListener implements PurchaseController.LifetimeCallback {
    public final LicenseUpgradePresenter presenter;

    public LicenseUpgradeIabListener(LicenseUpgradePresenter p) {
        this.presenter = p;
    }

    @Override
    public final void onResult(boolean isActive) {
        // Logged at error level even for a normal result; isActive changes only the log text, not
        // what the view is told.
        LicenseUpgradePresenter.LOG.error("handleIabProInAppPurchaseInfo isActive: " + isActive, null);
        PurchaseView rView = (PurchaseView) presenter.view;
        if (rView != null) {
            rView.refreshLicenseStatus();
        }
    }

    @Override
    public final void onFailure() {
        LicenseUpgradePresenter.LOG.error("handleIabProInAppPurchaseInfo: error", null);
        PurchaseView rView = (PurchaseView) presenter.view;
        if (rView != null) {
            rView.refreshLicenseStatus();
        }
    }
}
