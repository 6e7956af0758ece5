/*
 * Clicks the home screen's pro icon, follows to ProLicenseUpgradeActivity and lets the main looper
 * run ten seconds of posted work. It then checks three things: the product ids that
 * PurchaseController.parseProductList yields from SkuConfigs for SkuListType.ALL, the price text
 * shown when billing returns nothing, and that the upgrade button selects no sku and leaves the
 * account unpaid. The static instances of PurchaseLicenseController and ProStatusChecker are
 * nulled after the test, so later tests build fresh ones.
 */
package com.minebex.editor.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvelix.license.business.model.SkuListSummary;
import com.welvelix.license.ui.presenter.SkuListType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.billing.PurchaseController;
import app.billing.SkuConfigs;
import app.purchase.ProStatusChecker;
import app.purchase.PurchaseLicenseController;
import license.ProductItem;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The home screen's pro entry opens the pro screen; it loads the app's pro products, billing has none to sell, and the account stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ProScreenFromHomeTest {

    @After
    public void dropAccount() {
        PurchaseLicenseController.instance = null;
        ProStatusChecker.instance = null;
    }

    @Test
    public void proEntryLoadsTheProductsAndStaysUnpaid() throws Exception {
        MainActivity home = Home.open();
        home.findViewById(R.id.iv_home_pro).performClick();
        ProLicenseUpgradeActivity proScreen = (ProLicenseUpgradeActivity) Home.follow(ProLicenseUpgradeActivity.class);
        // idleFor advances the paused main looper's clock, so callbacks posted with delays of up
        // to ten seconds run before the price text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // The products that the screen hands to billing (PurchaseLicenseController.loadProSkus).
        SkuListSummary products = PurchaseController.parseProductList(SkuConfigs.getSkuProductItems(SkuListType.ALL));
        List<String> ids = new ArrayList<>();
        for (ProductItem item : products.mProductInfos) {
            ids.add(item.productId);
        }
        // Order is part of the check: yearly is expected before monthly.
        assertEquals(List.of("pro_subs_yearly", "pro_subs_monthly"), ids);
        // Play billing is not there: no price comes back, the screen says so and nothing can be bought.
        assertEquals(proScreen.getString(R.string.pro_upgrade_price_error), proScreen.priceText.getText().toString());
        proScreen.upgradeButton.performClick();
        // The click's work is given the same ten seconds before selectedSku and the pro state are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(proScreen.selectedSku);
        assertFalse(ProStatusChecker.getInstance(proScreen).isProActive());
    }
}
