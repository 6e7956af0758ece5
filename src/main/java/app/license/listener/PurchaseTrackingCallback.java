/*
 * Reports whether tracking a user purchase succeeded or failed, using the license upgrade
 * presenter's logger only; it touches no view or state.
 */
package app.license.listener;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.billing.PurchaseController;

public final class PurchaseTrackingCallback implements PurchaseController.TrackCallback {
    @Override
    public final void onSuccess() {
        LicenseUpgradePresenter.LOG.debug("==> Track user purchase success");
    }

    @Override
    public final void onFailure() {
        LicenseUpgradePresenter.LOG.error("==> Track user purchase failed", null);
    }
}
