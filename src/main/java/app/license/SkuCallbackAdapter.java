/*
 * Forwards a loaded ThinkSku to the owning LicenseManager's handleSku, while a failed load has no
 * effect here.
 */
package app.license;

import com.welvelix.license.business.model.ThinkSku;

import app.assets.ProductBillingLoader;

public final class SkuCallbackAdapter implements ProductBillingLoader.SkuListener {
    public final LicenseManager owner;

    public SkuCallbackAdapter(LicenseManager owner) { this.owner = owner; }

    @Override
    public final void onSkuLoaded(ThinkSku thinkSku) {
        owner.handleSku(thinkSku);
    }

    @Override
    public final void onSkuLoadFailed() {}
}
