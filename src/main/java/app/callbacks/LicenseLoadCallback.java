/*
 * Receives SKU updates for the pro upgrade screen and stores each one as its special-offer SKU.
 * When the SKU is reported as restored, the screen falls back to its current SKU, and it keeps the
 * previous offer if no current SKU is set.
 */
package app.callbacks;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;
import com.welvelix.license.business.model.ThinkSku;

import app.assets.ProductBillingLoader;

public final class LicenseLoadCallback implements ProductBillingLoader.SkuListener {
    public final ProLicenseUpgradeActivity activity;

    public LicenseLoadCallback(ProLicenseUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSkuChanged(ThinkSku thinkSku) {
        activity.specialOfferSku = thinkSku;
    }

    @Override
    public final void onSkuRestored() {
        ProLicenseUpgradeActivity proLicenseUpgradeActivity = activity;
        if (proLicenseUpgradeActivity.currentSku != null) {
            proLicenseUpgradeActivity.specialOfferSku = proLicenseUpgradeActivity.currentSku;
        }
    }
}
