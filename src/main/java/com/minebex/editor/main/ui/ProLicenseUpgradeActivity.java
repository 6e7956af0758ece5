/*
 * Fills the page in two steps: onCreate asks PurchaseLicenseController to load the pro products,
 * and UpgradePurchaseCallback receives the result and later the purchase events. A loaded list
 * puts the recommended product into selectedSku through showSku, which enables the upgrade button;
 * until then a tap does nothing. Load errors leave a price error text. Completion, restore and
 * already-pro events close the page only when ProStatusChecker reports pro.
 */
package com.minebex.editor.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welvelix.license.business.model.ThinkSku;

import java.util.ArrayList;

import app.assets.ProductBillingLoader;
import app.billing.format.PeriodText;
import app.log2.Logger;
import app.purchase.ProStatusChecker;
import app.purchase.PurchaseLicenseController;
import festival.FestivalCountDownTimer;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The pro upgrade page: shows the recommended pro product with its Play price and buys it through
 * PurchaseLicenseController. The screen that sent the user is kept as the purchase scene.
 */
public class ProLicenseUpgradeActivity extends AppCompatActivity {
    public static final Logger LOG = Logger.forClass(ProLicenseUpgradeActivity.class);
    public static final String KEY_FROM_SOURCE = "from_source";

    /**
     * Null when the page is opened without the extra; the purchase then reports "Common" as its
     * source.
     */
    public String fromSource;
    /** The product that the upgrade button buys. */
    public ThinkSku selectedSku;
    /** The recommended product of the loaded list. */
    public ThinkSku currentSku;
    /** A special offer's product, when the billing loader has one. */
    public ThinkSku specialOfferSku;
    public ProductBillingLoader billingHelper;
    public FestivalCountDownTimer countDownTimer;
    public boolean isSmallScreen;
    public TextView countDownNormalDay;
    public TextView countDownNormalHour;
    public TextView countDownNormalMinute;
    public TextView countDownLittleDay;
    public TextView countDownLittleHour;
    public TextView countDownLittleMinute;
    public View videoPlaceholder;
    public TextView priceText;
    public Button upgradeButton;

    /**
     * One callback instance serves both the product load and the purchase, so its events can come
     * from either.
     */
    public final PurchaseLicenseController.PurchaseCallback purchaseCallback = new UpgradePurchaseCallback();

    public static void start(Context context, String source) {
        Intent intent = new Intent(context, ProLicenseUpgradeActivity.class);
        intent.putExtra(KEY_FROM_SOURCE, source);
        // A context that is not an activity has no task to start in, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, String source) {
        start(context, source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_license_upgrade);
        fromSource = getIntent() == null ? null : getIntent().getStringExtra(KEY_FROM_SOURCE);
        // A height below 1280 pixels counts as small: a 720 by 1280 screen is not small, a 720 by
        // 1200 one is.
        isSmallScreen = getResources().getDisplayMetrics().heightPixels < 1280;
        videoPlaceholder = findViewById(R.id.v_video_placeholder);
        // One set of countdown views serves both screen sizes.
        countDownNormalDay = countDownLittleDay = findViewById(R.id.tv_count_down_day);
        countDownNormalHour = countDownLittleHour = findViewById(R.id.tv_count_down_hour);
        countDownNormalMinute = countDownLittleMinute = findViewById(R.id.tv_count_down_minute);
        priceText = findViewById(R.id.tv_price);
        upgradeButton = findViewById(R.id.btn_upgrade);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        upgradeButton.setOnClickListener(v -> {
            // Null until onSkusLoaded picks a product, so taps before the list arrives are
            // ignored.
            if (selectedSku != null) {
                PurchaseLicenseController.getInstance(this).startUpgrade(this, selectedSku,
                        fromSource == null ? "Common" : fromSource, purchaseCallback);
            }
        });
        billingHelper = ProductBillingLoader.getInstance(this);
        // Loading starts only after the views are bound, because the callback writes to priceText,
        // for example in onSkuLoadStart.
        PurchaseLicenseController.getInstance(this).loadProSkus(purchaseCallback);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /** Shows the product's price for its billing period and lets the user buy it. */
    public final void showSku(ThinkSku sku) {
        selectedSku = sku;
        ThinkSku.PriceInfo priceInfo = sku.getPriceInfo();
        // Without price info the text keeps what it had (the loading text), but the button is
        // still enabled.
        if (priceInfo != null) {
            // The shown text combines the product's billing period with the price string already
            // formatted by the store.
            priceText.setText(PeriodText.formatPricePerPeriod(this, sku.mBillingPeriod, priceInfo.mFormattedPrice));
        }
        upgradeButton.setEnabled(true);
    }

    /** Leaves the page once the user is pro (a licence, or a test device). */
    public final void finishIfPro() {
        // Every finishing path checks pro status again, so a callback that fires without granting
        // pro leaves the page open.
        if (ProStatusChecker.getInstance(this).isProActive()) {
            Toast.makeText(this, R.string.pro_upgrade_already_pro, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public final class UpgradePurchaseCallback implements PurchaseLicenseController.PurchaseCallback {
        @Override
        public void onAlreadyPro() {
            finishIfPro();
        }

        @Override
        public void onPurchaseSkipped() {
            finishIfPro();
        }

        @Override
        public void onSkuLoaded() {
            LOG.debug("==> onSkuLoaded");
        }

        @Override
        public void onInventoryLoaded() {
            LOG.debug("==> onInventoryLoaded");
        }

        @Override
        public void onDismiss() {
            LOG.debug("==> onDismiss");
        }

        @Override
        public void onPurchaseVerifying() {
            LOG.debug("==> onPurchaseVerifying");
        }

        @Override
        public void onSkuLoadStart() {
            // The loading text stays until onSkusLoaded shows a price or an error path replaces
            // it.
            priceText.setText(R.string.pro_upgrade_loading);
        }

        @Override
        public void onPurchaseComplete() {
            finishIfPro();
        }

        @Override
        public void onPurchaseCanceled() {
            LOG.debug("==> onPurchaseCanceled");
            // The loading ended without products (ItemsLoadCallbackPlain's error path).
            if (selectedSku == null) {
                priceText.setText(R.string.pro_upgrade_price_error);
            }
        }

        @Override
        public void onPurchaseFailed() {
            // A failure only shows a toast; the page and button stay for another attempt.
            Toast.makeText(ProLicenseUpgradeActivity.this, R.string.pay_failed, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRestoreComplete() {
            finishIfPro();
        }

        @Override
        public void onRestoreStart() {
            LOG.debug("==> onRestoreStart");
        }

        @Override
        public void onNotActive() {
            priceText.setText(R.string.pro_upgrade_price_error);
        }

        /** recommendIndex is the list's recommended product (SkuListSummary's count). */
        @Override
        public void onSkusLoaded(int recommendIndex, ArrayList<ThinkSku> skusToShow) {
            if (skusToShow == null || skusToShow.isEmpty()) {
                priceText.setText(R.string.pro_upgrade_price_error);
                return;
            }
            // An out-of-range index falls back to the first product. With 3 products, an index of
            // 5 or -1 picks index 0, and an index of 2 picks the third product.
            int index = recommendIndex >= 0 && recommendIndex < skusToShow.size() ? recommendIndex : 0;
            currentSku = skusToShow.get(index);
            showSku(currentSku);
        }

        @Override
        public void onSkuLoadError(int errorCode, String errorMessage) {
            // Null is passed as the throwable, so only the code and message are logged.
            LOG.error("Sku load error: " + errorCode + ", " + errorMessage, null);
            priceText.setText(R.string.pro_upgrade_price_error);
        }

        @Override
        public void onPurchaseLaunch() {
            LOG.debug("==> onPurchaseLaunch");
        }

        @Override
        public void onRestoreFailed() {
            LOG.debug("==> onRestoreFailed");
        }
    }
}
