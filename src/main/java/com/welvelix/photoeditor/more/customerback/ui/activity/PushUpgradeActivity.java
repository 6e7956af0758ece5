/*
 * Shows an upgrade promotion screen whose title, text and image come from a PushResourceBean in
 * the launching intent or, when that is absent, from a discount activity JSON taken from remote
 * config or a bundled raw resource. onCreate fills the views, counts how often the activity config
 * was shown in the "main" preferences, starts a pulsing animation on the confirm button and then
 * asks the purchase controller for prices. purchaseListener receives the price-load and purchase
 * events: it toggles the loading overlay, picks the SKU whose discount and price fill the text
 * views, and shows dialogs or toasts on success, cancel and failure. Pressing back may show an
 * interstitial ad before the screen finishes with RESULT_OK.
 */
package com.welvelix.photoeditor.more.customerback.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.welvelix.license.business.model.ThinkSku;
import com.welvelix.license.ui.presenter.SkuListType;
import com.welvelix.photoeditor.more.customerback.bean.PushResourceBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.UnknownFormatConversionException;

import ads.helper.AdManager;
import app.purchase.ItemsLoadCallbackPlain;
import app.purchase.PurchaseLicenseController;
import app.blur.DeveloperDoorLongClickListener;
import util.CollectionUtils2;
import app.dialog3.ShowMoreLayoutsClickListener;
import app.dialog3.SubscribeSuccessDialogFragment;
import app.base.page.FinishActivityPage;
import app.base.page.NoOpDialogPage;
import app.base.page.NoOpPage;
import app.glide.GlideApp;
import app.global.TimeFormatHelper;
import app.billing.PurchaseController;
import app.billing.LicenseManager;
import app.billing.SkuConfigs;
import app.util.LocaleUtils;
import promotion.ActivityConfig;
import promotion.ActivityInfo;
import app.config2.ConfigObject;
import app.config2.RemoteConfigManager2;
import app.global.RawResourceReader;
import tracking.EventTracker;

import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class PushUpgradeActivity extends app.ui.base.BaseActivity<app.presenter2.ActivityPresenter> {

    public static final int DEFAULT_CODE = 0;
    /**
     * May be null if the layout lacks the container; setLoadingVisible then does nothing.
     */
    @Nullable
    public View loadingContainer;

    public AppCompatTextView confirmView;
    public AppCompatTextView titleView;
    public AppCompatImageView featureImageView;
    public AppCompatTextView referView;

    public AppCompatTextView priceView;

    /**
     * Read from the intent in onCreate; when set, it supplies the title, text and image, and
     * onSkusLoaded leaves referView's text alone.
     */
    @Nullable
    public PushResourceBean resourceBean;
    /**
     * Set only when no resourceBean arrived and the JSON held an "activity_info" object; its
     * content is used as the format string for the discount text.
     */
    @Nullable
    public ActivityConfig activityConfig;
    public ObjectAnimator pulseAnimator;

    /**
     * Same object as this, assigned in onCreate and used wherever a Context is needed inside
     * callbacks.
     */
    public PushUpgradeActivity activity;
    /**
     * Chosen in onSkusLoaded from the loaded list; stays null until prices arrive.
     */
    @Nullable
    public ThinkSku selectedSku;

    /**
     * Single callback passed to the purchase controller in initIab, so every state change it
     * reports updates this screen's loading overlay, confirm button and texts.
     */
    @NonNull
    public final PurchaseLicenseController.PurchaseCallback purchaseListener = new PurchaseLicenseController.PurchaseCallback() {
        @Override
        public final void onPurchaseVerifying() {
            setLoadingVisible(true);
        }

        @Override
        public final void onInventoryLoaded() {
            setLoadingVisible(false);
        }

        @Override
        public final void onPurchaseComplete() {
            setLoadingVisible(false);
        }

        @SuppressLint("StringFormatMatches")
        @Override
        public final void onSkusLoaded(int i, ArrayList arrayList) {
            // Nothing is updated when the list is empty, the index is negative, or the user is
            // already pro or a test device.
            if (!CollectionUtils2.isEmpty(arrayList) && i >= 0 && !LicenseManager.getInstance(activity).isProOrTestDevice()) {
                // An index past the end falls back to the first item; for example, index 3 with
                // two SKUs selects item 0.
                if (i < arrayList.size()) {
                    selectedSku = (ThinkSku) arrayList.get(i);
                } else {
                    selectedSku = (ThinkSku) arrayList.get(0);
                }

                if (selectedSku != null) {
                    // Only the config-driven path rewrites the text, so text pushed through
                    // resourceBean is kept.
                    if (resourceBean == null && referView != null) {
                        if (activityConfig != null) {
                            try {
                                // The discount fraction is scaled and truncated to a whole
                                // percent, e.g. 0.357 becomes 35, which fills the config content's
                                // format slot; an unknown conversion in that content falls back to
                                // the built-in string.
                                referView.setText(String.format(activityConfig.info.content, (int) (selectedSku.mDiscountPercent * 100.0)));
                            } catch (UnknownFormatConversionException e) {
                                referView.setText(String.format(getString(R.string.text_customer_back_upgrade_refer),
                                        (int) (selectedSku.mDiscountPercent * 100.0)));
                            }

                        } else {
                            referView.setText(String.format(getString(R.string.text_customer_back_upgrade_refer), (int) (selectedSku.mDiscountPercent * 100.0)));
                        }
                    }
                    if (confirmView != null) {
                        confirmView.setEnabled(true);
                    }

                    // Going through String.valueOf into BigDecimal formats the decimal text of the
                    // amount rather than its binary expansion, so 29.9 shows as "29.90";
                    // separators follow the default locale.
                    DecimalFormat df = new DecimalFormat("0.00");
                    BigDecimal deltaBig = new BigDecimal(String.valueOf(selectedSku.getPriceInfo().mPriceAmount));
                    priceView.setText(String.format(getString(R.string.text_discount_year_price), df.format(deltaBig)));
                }
            }
        }

        @Override
        public final void onRestoreComplete() {
        }

        @Override
        public final void onRestoreFailed() {
        }

        @Override
        public final void onSkuLoadError(int i, String s) {
            setLoadingVisible(false);
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onPurchaseCanceled() {
            setLoadingVisible(false);
            // Cancelling the purchase shows a dialog under its own tag after the overlay is
            // hidden.
            FinishActivityPage priceFailedDialog = new FinishActivityPage();
            if (!priceFailedDialog.isAdded()) {
                priceFailedDialog.showSafely(PushUpgradeActivity.this, "GPPriceLaidFailedDialogFragment");
            }
        }

        @Override
        public final void onDismiss() {
            setLoadingVisible(false);
        }

        // Same success handling as onPurchaseSkipped, but without the analytics event.
        @Override
        public final void onSkuLoaded() {
            setLoadingVisible(false);
            SubscribeSuccessDialogFragment.newInstance("", false, true).showSafely(PushUpgradeActivity.this, "SubscribeSuccessDialogFragment");
            Toast.makeText(PushUpgradeActivity.this, getString(R.string.dialog_message_license_upgraded), Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onNotActive() {
        }

        @Override
        public final void onSkuLoadStart() {
            setLoadingVisible(true);
            if (confirmView != null) {
                confirmView.setEnabled(false);
            }
        }

        @Override
        public final void onRestoreStart() {
            setLoadingVisible(false);
            new NoOpDialogPage().showSafely(PushUpgradeActivity.this, "GPUnavailableDialogFragment");
        }

        // Logs "IAP_Success" with the scene, install day count and stored launch count, using 0
        // when the preferences are unavailable, then shows the success dialog and toast.
        @Override
        public final void onPurchaseSkipped() {
            EventTracker eventTracker = EventTracker.getInstance();
            HashMap params = androidx.activity.b_2.j("purchase_scene", "pro_push_promote");
            params.put("install_days_count", TimeFormatHelper.getInstallDays(PushUpgradeActivity.this));
            SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
            params.put("launch_times", sharedPreferences == null ? 0 : sharedPreferences.getInt("launch_times", 0));
            eventTracker.trackEvent("IAP_Success", params);
            setLoadingVisible(false);
            SubscribeSuccessDialogFragment.newInstance("", false, true).showSafely(PushUpgradeActivity.this, "SubscribeSuccessDialogFragment");
            Toast.makeText(PushUpgradeActivity.this, getString(R.string.dialog_message_license_upgraded), Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onPurchaseLaunch() {
            setLoadingVisible(true);
        }

        @Override
        public final void onAlreadyPro() {
        }

        @Override
        public final void onPurchaseFailed() {
            new NoOpPage().showSafely(PushUpgradeActivity.this, "GPBillingUnavailableDialogFragment");
        }
    };

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    public final void setLoadingVisible(boolean visible) {
        if (loadingContainer == null) {
            return;
        }
        loadingContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onBackPressed() {
        AdManager.showInterstitial("I_UserReturnPage");
        // The ad flow runs at most once; a second back press, or one where no interstitial can be
        // shown, finishes straight away.
        if (!backPressHandled && AdManager.canShowInterstitial(this, "I_UserReturnPage")) {
            backPressHandled = true;
            AdManager.showWithLoading(this, null, new AdManager.AdCloseCallback() {
                @Override
                public final void onResult(boolean isHaveShown) {
                    // If onAdShowed already finished the activity, isFinishing is true here and
                    // the result is not set twice.
                    if (!isFinishing() && !isDestroyed()) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public final void onAdShowed() {
                    setResult(RESULT_OK);
                    finish();
                }
            }, "I_UserReturnPage");
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Set on the first back press that starts the ad flow.
     */
    public boolean backPressHandled = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_customer_back_upgrade);

        activity = this;

        loadingContainer = findViewById(R.id.fl_pro_promotion_loading_container);

        titleView = (AppCompatTextView) findViewById(R.id.tv_feature_title);
        referView = (AppCompatTextView) findViewById(R.id.tv_feature_refer);
        featureImageView = (AppCompatImageView) findViewById(R.id.iv_feature_image);
        confirmView = (AppCompatTextView) findViewById(R.id.tv_feature_confirm);
        priceView = (AppCompatTextView) findViewById(R.id.tv_upgrade_price);

        AppCompatImageView closeView = (AppCompatImageView) findViewById(com.ironsource.sdk.mediation.R.id.iv_close);

        closeView.setOnClickListener(new ShowMoreLayoutsClickListener(this, 13));

        confirmView.setOnClickListener(new DeveloperDoorLongClickListener(this, 9));

        Intent intent = getIntent();
        if (intent != null) {
            // The bean is passed as a Parcelable extra under "customer_back_bean"; without it the
            // config branch below runs.
            resourceBean = intent.getParcelableExtra("customer_back_bean");
        }

        if (resourceBean != null) {
            titleView.setText(resourceBean.title);
            referView.setText(resourceBean.refer);
            GlideApp.with(activity.getApplicationContext())
                    .load(resourceBean.imageUrl)
                    .placeholder(R.drawable.img_customer_back_default)
                    .into(featureImageView);
        } else {

            // Remote config is preferred; a missing or empty value falls back to the bundled raw
            // JSON.
            @Nullable ConfigObject config = RemoteConfigManager2.getInstance().getConfigObject("app_DiscountActivityConfig");
            String jsonObject = config != null ? config.json.toString() : null;
            if (TextUtils.isEmpty(jsonObject)) {
                jsonObject = RawResourceReader.readRawResourceText(R.raw.customer_back_upgrade, this);
            }
            ActivityConfig activityConfig = null;
            if (!TextUtils.isEmpty(jsonObject)) {
                try {
                    JSONObject rootObject = new JSONObject(jsonObject);
                    JSONObject activityInfoObject = rootObject.optJSONObject("activity_info");
                    if (activityInfoObject != null) {
                        // English reads the unsuffixed keys; other languages add "_" and the
                        // language code, so French reads "title_fr" and "content_fr". optString
                        // yields an empty string for a missing key, and the background is not
                        // localized.
                        String language = LocaleUtils.getLocale().getLanguage().toLowerCase();
                        String lan = language.equalsIgnoreCase("en") ? "" : ("_" + language);

                        String title = activityInfoObject.optString("title" + lan);
                        String content = activityInfoObject.optString("content" + lan);
                        String background = activityInfoObject.optString("background");
                        ActivityInfo activityInfo = new ActivityInfo(title, content, background);

                        String activityId = rootObject.optString("activityId");
                        // activityCount defaults to 0 when the key is absent.
                        int activityCount = rootObject.optInt("activityCount", 0);
                        activityConfig = new ActivityConfig(activityId, activityCount, activityInfo);
                    }
                } catch (JSONException e) {
                    // A parse error leaves activityConfig null, so the layout's own texts and
                    // image remain.
                    e.printStackTrace();
                }
            }

            // Stored on the field so onSkusLoaded can later format info.content with the discount.
            this.activityConfig = activityConfig;

            if (activityConfig != null) {
                ActivityInfo info = activityConfig.info;
                titleView.setText(info.title);
                referView.setText(info.content);
                GlideApp.with(activity.getApplicationContext())
                        .load(info.background)
                        .placeholder(R.drawable.img_customer_back_default)
                        .into(featureImageView);

                // Stored as "<activityId>@<show count>"
                SharedPreferences sharedPreferences = getSharedPreferences("main", MODE_PRIVATE);
                // A stored "abc@2" yields count 3 and is rewritten as "<current activityId>@3";
                // the stored id is not compared with the current one, and a non-numeric count part
                // makes parseInt throw.
                String data = sharedPreferences == null ? null : sharedPreferences.getString("show_customer_back_upgrade_data", null);
                int count = 0;
                if( data != null ){
                    String[] values = data.split("@");
                    if( values.length > 1 ){
                        count = Integer.parseInt(values[1]);
                    }
                }
                count ++;
                data = String.format(Locale.getDefault(), "%s@%d", this.activityConfig.activityId, count);
                SharedPreferences sharedPreferences1 = getSharedPreferences("main", MODE_PRIVATE);
                SharedPreferences.Editor sharedPreferencesEdit = sharedPreferences1 == null ? null : sharedPreferences1.edit();
                if( sharedPreferencesEdit != null) {
                    sharedPreferencesEdit.putString("show_customer_back_upgrade_data", data);
                    sharedPreferencesEdit.apply();
                }
            }
        }

        // Scales the confirm button from full size to 90% and back, lasting 1000 ms per run,
        // repeating in reverse without end until onDestroy cancels it.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f, 1f);

        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(confirmView, scaleX, scaleY);
        pulseAnimator.setDuration(1000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.start();

        // Report the IAP page view
        androidx.compose.material.ripple.h_2.r("purchase_scene", "pro_push_promote", EventTracker.getInstance(), "IAP_View");

        // Called last because its callbacks write into the views found above.
        initIab();
    }

    @Override
    public final void onDestroy() {
        // The infinite animator would otherwise keep running against the button after the activity
        // is gone.
        if (pulseAnimator != null) {
            pulseAnimator.pause();
            pulseAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Starts the price query that drives purchaseListener; for a pro or test-device user nothing
     * is fetched and no callback fires, so the overlay and confirm button keep their layout state.
     */
    private void initIab() {
        // Query SKU prices only when the user is not pro yet
        PurchaseLicenseController purchaseLicenseController = PurchaseLicenseController.getInstance(activity);
        PurchaseLicenseController.PurchaseCallback callback = purchaseListener;
        if (!LicenseManager.getInstance(purchaseLicenseController.appContext).isProOrTestDevice()) {
            // Invoked directly so the overlay shows and the confirm button is disabled before the
            // asynchronous fetch starts.
            callback.onSkuLoadStart();
            // The product list comes from this remote config key when it is present, otherwise
            // from the default list for all SKU types.
            ConfigObject config = RemoteConfigManager2.getInstance().getConfigObject("app_CustomerBack_PlayIabProductItems");
            purchaseLicenseController.fetchIabPriceInfo(
                    PurchaseController.parseProductList(config == null
                            ? SkuConfigs.getSkuProductItems(SkuListType.ALL)
                            : config.json.toString()),
                    callback,
                    new ItemsLoadCallbackPlain(purchaseLicenseController, callback));
        }
    }

}
