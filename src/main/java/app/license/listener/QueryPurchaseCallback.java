/*
 * Handles the answer to a query for the user's pro subscription. A failure hides loading on the
 * view given to the constructor. A success instead reads the presenter's current view, returns if
 * it is null, and branches on the license. An auto-renewing license is saved before the status
 * refresh, a paused one shows the paused prompt with its purchase token, and any other is reported
 * as invalid.
 */
package app.license.listener;

import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import app.billing.PurchaseController;
import license.ProSubscriptionLicense;
import app.license2.PurchaseView;

public final class QueryPurchaseCallback implements PurchaseController.SubscriptionCallback {
    public final LicenseUpgradePresenter presenter;
    public final PurchaseView view;

    public QueryPurchaseCallback(LicenseUpgradePresenter p, PurchaseView v) {
        this.presenter = p;
        this.view = v;
    }

    @Override
    public final void onFailure() {
        LicenseUpgradePresenter.LOG.error("==> Query user purchase failed", null);
        view.hideLoading();
    }

    @Override
    public final void onSuccess(ProSubscriptionLicense license) {
        LicenseUpgradePresenter.LOG.debug("==> Query user purchase Success");
        PurchaseView rView = (PurchaseView) presenter.view;
        if (rView == null) {
            return;
        }

        // autoRenewing is checked before paused, so only a non-renewing license can reach the
        // paused or invalid branches; every branch hides loading first.
        if (license.autoRenewing) {
            presenter.mLicenseManager.saveLicense(license);
            rView.hideLoading();
            rView.refreshLicenseStatus();
        } else {
            if (license.paused) {
                rView.hideLoading();
                rView.showSubscriptionPaused(license.purchaseToken);
            } else {
                LicenseUpgradePresenter.LOG.error("Pro subs is invalid now", null);
                rView.hideLoading();
                rView.showSubscriptionInvalid();
            }
        }
    }
}
