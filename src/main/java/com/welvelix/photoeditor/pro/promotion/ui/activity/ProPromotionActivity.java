/*
 * Runs the pro promotion page. onCreate reads the scene extras, binds the views, wires the switch,
 * close and purchase controls, and asks PurchaseLicenseController to load the promotion products,
 * reporting to purchaseListener. That listener fills in the price text, sets the free trial switch
 * from the loaded products and, after any event that can make the user pro, leaves through
 * finishIfPro. Which product the purchase button buys follows selectedSku as it stands after
 * ProLicenseSwitchListener has handled the switch, copied into recommendSku.
 */
package com.welvelix.photoeditor.pro.promotion.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.welvelix.license.business.model.BillingPeriod;
import com.welvelix.license.business.model.ThinkSku;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import app.dialog3.ClickDispatcher;
import app.log2.Logger;
import app.promotion.ProLicenseSwitchListener;
import app.purchase.ProStatusChecker;
import app.purchase.PurchaseLicenseController;
import festival.FestivalCountDownTimer;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The pro promotion page: the promotion's subscription, with or without its free trial (the
 * switch picks one, ProLicenseSwitchListener), bought through PurchaseLicenseController.
 */
public class ProPromotionActivity extends AppCompatActivity {
    public static final Logger LOG = Logger.forClass(ProPromotionActivity.class);
    public static final String KEY_PURCHASE_SCENE = "purchase_scene";
    public static final String KEY_FROM_OLD_PROMOTION = "from_old_promotion";

    public List<ThinkSku> skuList;
    public ThinkSku selectedSku;
    /** The product that the purchase button buys: the one the switch selected. */
    public ThinkSku recommendSku;
    public ThinkSku.PriceInfo priceInfo;
    public Currency currency;
    public BillingPeriod billingPeriod;
    public int selectionState;
    public String purchaseScene;
    public boolean fromOldPromotion;
    public FestivalCountDownTimer countDownTimer;
    public View coverView;
    public View subscriptionInfoView;
    public TextView titleText;
    public TextView purchaseButtonText;
    public TextView priceDescriptionText;
    public TextView tvHours;
    public TextView tvMinutes;
    public TextView tvSeconds;
    public SwitchCompat freeTrialSwitch;
    public ProLicenseSwitchListener switchListener;

    /**
     * One listener instance for the activity's whole life, handed to loadPromotionSkus in
     * onCreate. Because it is an inner class, it reaches the activity's views and finishIfPro.
     */
    public final PromotionCallback purchaseListener = new PromotionPurchaseCallback();

    /**
     * Stores the scene under KEY_PURCHASE_SCENE; KEY_FROM_OLD_PROMOTION is never set here, so
     * onCreate reads it as false.
     */
    public static void start(Context context, String purchaseScene) {
        Intent intent = new Intent(context, ProPromotionActivity.class);
        intent.putExtra(KEY_PURCHASE_SCENE, purchaseScene);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_promotion);
        Intent intent = getIntent();
        // Without an intent, purchaseScene stays null and fromOldPromotion stays false.
        if (intent != null) {
            purchaseScene = intent.getStringExtra(KEY_PURCHASE_SCENE);
            fromOldPromotion = intent.getBooleanExtra(KEY_FROM_OLD_PROMOTION, false);
        }
        coverView = findViewById(R.id.v_cover);
        subscriptionInfoView = findViewById(R.id.tv_subscription_info);
        titleText = findViewById(R.id.tv_title);
        purchaseButtonText = findViewById(R.id.tv_purchase);
        priceDescriptionText = findViewById(R.id.tv_price_description);
        tvHours = findViewById(R.id.tv_hours);
        tvMinutes = findViewById(R.id.tv_minutes);
        tvSeconds = findViewById(R.id.tv_seconds);
        freeTrialSwitch = findViewById(R.id.sw_free_trial);
        switchListener = new ProLicenseSwitchListener(this);
        // The switch fires this listener only when its checked state changes. recommendSku is
        // copied only after switchListener has handled the change, so it follows the selection
        // just made.
        freeTrialSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchListener.onCheckedChanged(buttonView, isChecked);
            recommendSku = selectedSku;
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.fl_purchase).setOnClickListener(new ClickDispatcher(this, 20));
        // Called last because the callbacks write to priceDescriptionText and freeTrialSwitch,
        // which must already be bound.
        PurchaseLicenseController.getInstance(this).loadPromotionSkus(purchaseListener);
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown before the activity goes, and clears the reference so it
        // cannot be stopped twice.
        if (countDownTimer != null) {
            countDownTimer.stop();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /** Leaves the page once the user is pro (a licence, or a test device). */
    public final void finishIfPro() {
        // When the checker reports no active pro status, the page stays open and shows no message.
        if (ProStatusChecker.getInstance(this).isProActive()) {
            Toast.makeText(this, R.string.pro_upgrade_already_pro, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /** What the promotion page is told of the product loading and the purchase. */
    public interface PromotionCallback extends PurchaseLicenseController.PurchaseCallback {
    }

    /**
     * Callbacks that only log leave the page as it is. The ones after which the user may be pro
     * (already pro, skipped, completed, restored) all go through finishIfPro, which checks the
     * status again rather than trusting the event.
     */
    public final class PromotionPurchaseCallback implements PromotionCallback {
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
            // Stays until onSkusLoaded runs, or until onSkuLoadError or onNotActive replace it
            // with the price error text.
            priceDescriptionText.setText(R.string.pro_upgrade_loading);
        }

        @Override
        public void onPurchaseComplete() {
            finishIfPro();
        }

        @Override
        public void onPurchaseCanceled() {
            LOG.debug("==> onPurchaseCanceled");
        }

        @Override
        public void onPurchaseFailed() {
            // A failure shows a toast, while a cancel only logs; neither closes the page.
            Toast.makeText(ProPromotionActivity.this, R.string.pay_failed, Toast.LENGTH_SHORT).show();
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
            priceDescriptionText.setText(R.string.pro_upgrade_price_error);
        }

        @Override
        public void onSkusLoaded(int recommendIndex, ArrayList<ThinkSku> skusToShow) {
            // A null or empty list is treated like a load error: the error text is shown, and the
            // earlier skuList, switch state and recommendSku are kept.
            if (skusToShow == null || skusToShow.isEmpty()) {
                priceDescriptionText.setText(R.string.pro_upgrade_price_error);
                return;
            }
            skuList = skusToShow;
            // The switch starts on the free trial when a product offers one.
            boolean hasFreeTrial = false;
            // One product with a free trial is enough to turn the switch on: [no trial, trial]
            // gives true, [no trial, no trial] gives false.
            for (ThinkSku sku : skusToShow) {
                hasFreeTrial |= sku.mSupportFreeTrial;
            }
            freeTrialSwitch.setChecked(hasFreeTrial);
            // Called directly because setChecked fires the switch's listener only when the state
            // changes. When the state does change, switchListener handles the same value twice,
            // once through the listener and once here.
            switchListener.onCheckedChanged(freeTrialSwitch, hasFreeTrial);
            // Set after the direct call, so recommendSku follows the selection for hasFreeTrial
            // whether or not the switch's listener ran.
            recommendSku = selectedSku;
        }

        @Override
        public void onSkuLoadError(int errorCode, String errorMessage) {
            // The throwable argument is null, so only the code and message are recorded.
            LOG.error("Sku load error: " + errorCode + ", " + errorMessage, null);
            priceDescriptionText.setText(R.string.pro_upgrade_price_error);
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
