/*
 * Runs a task that was posted to run later, choosing its work by kind; each kind casts the target
 * and payload to the types that its caller passed.
 */
package manager;

import com.android.billingclient.api.Purchase;
import com.welvelix.license.ui.presenter.LicenseUpgradePresenter;

import java.util.List;

import app.license2.PurchaseView;
import billing.InventoryResult;

/**
 * A task posted with a target and one payload; kind tells which caller made it.
 *
 * <p>Kind 1 (LicenseUpgradePresenter, restoring): once the restoring progress has shown long enough,
 * it goes away and the restored in-app or subscription purchase is handled; with none, the screen
 * says that no purchase was found.
 */
public final class SwitchPayloadRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchPayloadRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                LicenseUpgradePresenter presenter = (LicenseUpgradePresenter) target;
                PurchaseView view = (PurchaseView) presenter.view;
                // With no view attached, the task does nothing, not even hiding the progress.
                if (view == null) {
                    return;
                }
                // The progress is hidden on every path that has a view, before the result is
                // shown.
                view.hideProgress();
                InventoryResult inventory = (InventoryResult) payload;
                List<Purchase> inApp = inventory == null ? null : inventory.purchases;
                List<Purchase> subs = inventory == null ? null : inventory.subscriptions;
                // An in-app purchase wins over a subscription, and only the first entry of each
                // list is handled; a null inventory or two empty lists fall through to the
                // no-purchase message.
                if (inApp != null && !inApp.isEmpty()) {
                    LicenseUpgradePresenter.handleIabProInAppPurchaseInfo(presenter, inApp.get(0));
                } else if (subs != null && !subs.isEmpty()) {
                    LicenseUpgradePresenter.handleIabProSubPurchaseInfo(presenter, subs.get(0));
                } else {
                    view.showNoPurchaseFound();
                }
                break;
            }
            default:
                // Any kind other than 1 is a programming error and throws at the moment the task
                // runs.
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
