/*
 * Reports a failed product-list load by logging, tracking a failure event and posting a follow-up
 * to the presenter's main handler.
 */
package com.welvelix.license.ui.presenter;

import java.util.HashMap;

import app.billing.SwitchRunnable;
import tracking.EventTracker;

/**
 * Callback used while loading the sku list.
 */
public final class PurchasePresenter implements LicenseUpgradePresenter.SkuLoadCallback {
    public final LicenseUpgradePresenter mPresenter;

    public PurchasePresenter(LicenseUpgradePresenter presenter) {
        mPresenter = presenter;
    }

    public final void onSkuLoadFailed(Exception e) {
        LicenseUpgradePresenter.LOG.error("load pab iab items sku failed, error ", e);

        EventTracker eventTracker = EventTracker.getInstance();
        // The exception message becomes the tracked reason, and a null message is stored as a null
        // reason.
        HashMap params = androidx.activity.b_2.j("result", "failure");
        params.put("reason", e.getMessage());
        eventTracker.trackEvent("iab_items_load_result", params);

        // Needs mMainHandler, which exists only after the presenter's onViewAttached.
        mPresenter.mMainHandler.post(new SwitchRunnable(this, 2));
    }
}
