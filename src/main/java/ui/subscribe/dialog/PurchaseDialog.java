/*
 * Shows a bottom-anchored dialog that loads subscription products and shows a discounted price
 * against a computed original price. onViewCreated binds the views and logs a view event. It then
 * either reports an existing pro state or starts a price fetch, using a remote-config product list
 * when one is present and the default list otherwise. The shared paymentCallback receives the load
 * and purchase events: onSkusLoaded fills the price text, several methods toggle the loading
 * overlay or show pages and toasts, and the success paths dismiss this dialog for a success
 * dialog. A main-looper handler also hides the overlay five seconds after the view is created, and
 * onDetach clears that pending message.
 */
package ui.subscribe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.license.business.model.ThinkSku;
import com.welvelix.license.ui.presenter.SkuListType;

import ads.CallbackWrapper;
import app.billing.LicenseManager;
import app.billing.PurchaseController;
import app.billing.SkuConfigs;
import app.base.page.FinishActivityPage;
import app.base.page.NoOpDialogPage;
import app.base.page.NoOpPage;
import app.dialog3.ClickDispatcher2;
import app.dialog3.SubscribeSuccessDialogFragment;
import app.log2.Logger;
import app.purchase.ItemsLoadCallbackPlain;
import app.purchase.PurchaseLicenseController;
import app.purchase.PurchaseLicenseController.PurchaseCallback;
import app.blur.DeveloperDoorLongClickListener;
import app.global.BackgroundPrefs;
import tracking.EventTracker;
import app.main.util.TagUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.config2.ConfigObject;
import app.config2.RemoteConfigManager2;

public final class PurchaseDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {
    public static final Logger LOG = Logger.forClass(PurchaseDialog.class);
    public final CallbackWrapper updateAction = new CallbackWrapper(this, 25);
    /**
     * Set only by onSkusLoaded, and stays null until a non-empty list arrives for a non-pro
     * device.
     */
    @Nullable
    public ThinkSku selectedSku;
    /**
     * Null until onViewCreated binds it, which is why setLoadingVisible checks for null.
     */
    public FrameLayout loadingContainer;
    public TextView discountText;
    public TextView priceText;
    public TextView descText;
    /**
     * Captured in onCreateView. The callback pages, toasts and the preference code in
     * onViewCreated depend on it.
     */
    public Context context;
    @NonNull
    public final LoadingHandler uiHandler = new LoadingHandler(Looper.getMainLooper());
    @NonNull
    public final PurchaseCallback paymentCallback = new PurchaseCallback() {
        @Override
        public void onInventoryLoaded() {
            LOG.debug("endHandlingIabSubPurchaseQuery");
            setLoadingVisible(false);
        }

        @Override
        public void onPurchaseCanceled() {
            LOG.debug("showLoadIabProSkuFailedMessage");
            setLoadingVisible(false);
            FinishActivityPage page = new FinishActivityPage();
            if (!page.isAdded()) {
                page.showSafely((FragmentActivity) context, "GPPriceLaidFailedDialogFragment");
            }
        }

        @Override
        public void onPurchaseVerifying() {
            LOG.debug("showHandlingIabSubPurchaseQuery: querying_iab_sub_item");
            setLoadingVisible(true);
        }

        @Override
        public void onPurchaseComplete() {
            LOG.debug("endLoadingIabPriceInfo");
            setLoadingVisible(false);
        }

        @Override
        public void onSkuLoaded() {
            LOG.debug("showAlreadyPurchasedIabLicense");

            // onSkuLoaded and onPurchaseSkipped run the same success flow, but only
            // onPurchaseSkipped also records an IAP_Success event.
            onUpgradeSuccess(PurchaseDialog.this);
        }

        @Override
        public void onPurchaseSkipped() {
            LOG.debug("showProLicenseUpgraded: ");
            onUpgradeSuccess(PurchaseDialog.this);

            EventTracker eventTracker = EventTracker.getInstance();
            // Carries the same purchase_scene, install_days_count and launch_times fields as the
            // IAP_View event sent in onViewCreated.
            HashMap map = androidx.activity.b_2.j("purchase_scene", "old_user_renew");
            map.put("install_days_count", TagUtils.getInstallDays(getContext()));
            map.put("launch_times", BackgroundPrefs.getLaunchTimes(getContext()));
            eventTracker.trackEvent("IAP_Success", map);
        }

        @Override
        public void onAlreadyPro() {
            LOG.debug("showAsProLicenseUpgradedMode");
        }

        @Override
        public void onSkuLoadStart() {
            LOG.debug("showLoadingIabPrice: waiting_for_purchase_iab");
            setLoadingVisible(true);
        }

        @Override
        public void onSkusLoaded(int selector, ArrayList skuList) {
            LOG.debug("showIabItemsSkuList: ");
            // Leaves the views untouched when the list is empty or the fragment is no longer
            // attached, because getString and the views need an attached fragment.
            if (skuList.isEmpty() || !isAdded()) {

                LOG.error("showIabItemsSkuList: skuList == null ||skuList.isEmpty()", null);
                return;
            }
            Context activity = getActivity();
            if (activity == null) {

                return;
            }

            // On pro or test devices, the text views keep whatever the layout set.
            if (LicenseManager.getInstance(context).isProOrTestDevice()) {

                return;
            }
            // An out-of-range selector falls back to the first SKU. With three items, a selector
            // of -1 or 5 picks index 0.
            if (selector >= 0 && selector < skuList.size()) {
                selectedSku = (ThinkSku) skuList.get(selector);
            } else {
                selectedSku = (ThinkSku) skuList.get(0);
            }
            if (selectedSku != null) {

                // mDiscountPercent is a fraction, so 0.4 is shown as 40 after the int cast.
                discountText.setText(String.format(
                        activity.getString(R.string.text_percent_value),
                        (int) (((selectedSku.mDiscountPercent) * 100))));

                // Formats to two decimals. DecimalFormat rounds HALF_EVEN by default.
                NumberFormat numberFormat = new DecimalFormat("0.00");

                ThinkSku.PriceInfo priceInfo = selectedSku.getPriceInfo();
                Currency currency = Currency.getInstance(priceInfo.mCurrencyCode);
                double originalPrice = 0;
                // Works back to the pre-discount price. With a price of 5.99 and a discount of
                // 0.4, discountDiff is 0.6 and originalPrice is 9.9833, shown as 9.98. When the
                // discount is 0.999 or more, originalPrice stays 0, so no division by zero or by a
                // negative number happens.
                double discountDiff = 1 - (selectedSku.mDiscountPercent);
                if (discountDiff > 0.001) {
                    originalPrice = priceInfo.mPriceAmount / discountDiff;
                }
                // This plain string is only used inside priceDesc. originalPriceString is
                // reassigned below with the currency symbol.
                String originalPriceString = String.format(activity.getString(R.string.text_unsubscribe_restore_original_price), numberFormat.format(originalPrice));
                String priceDesc = String.format(activity.getString(R.string.text_unsubscribe_restore_discount_info), priceInfo.mFormattedPrice, originalPriceString);


                // getSymbol() uses the device's default locale, so the same currency code can give
                // different symbols on different devices.
                SpannableString styledOriginalPrice = new SpannableString(Currency.getInstance(priceInfo.mCurrencyCode).getSymbol() + numberFormat.format(originalPrice));
                styledOriginalPrice.setSpan(new StrikethroughSpan(), 0,styledOriginalPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // This string's length sets how far the strikethrough on the description runs.
                originalPriceString = activity.getString(R.string.text_unsubscribe_restore_original_price,styledOriginalPrice);

                // If the text is not found in priceDesc, the strike starts at index 0.
                int originalPriceIndex = priceDesc.indexOf(originalPriceString);
                if(originalPriceIndex <0){originalPriceIndex = 0;}
                SpannableString styled = new SpannableString(priceDesc);
                styled.setSpan(new StrikethroughSpan(), originalPriceIndex, originalPriceIndex + originalPriceString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                priceText.setText(styled);

                if (descText != null) {
                    // Concatenating a Currency uses its toString(), which is the ISO code, so 5.99
                    // in US dollars reads as USD5.99.
                    descText.setText(activity.getString(R.string.text_unsubscribe_restore_desc,
                            currency + numberFormat.format(priceInfo.mPriceAmount)));
                }
            }
        }

        @Override
        public void onPurchaseLaunch() {
            LOG.debug("showLoadingForIabPurchase: waiting_for_purchase_iab");
            setLoadingVisible(true);
        }

        @Override
        public void onRestoreStart() {
            LOG.debug("showBillingServiceUnavailable");
            setLoadingVisible(false);
            new NoOpDialogPage().showSafely((FragmentActivity) context, "GPUnavailableDialogFragment");
        }

        @Override
        public void onRestoreComplete() {
            LOG.debug("endLoadingForRestoreIabPro");
        }

        @Override
        public void onRestoreFailed() {
            LOG.debug("showNoProPurchasedMessage");
        }

        @Override
        public void onNotActive() {
            LOG.debug("showNoNetworkMessage");
        }

        @Override
        public void onDismiss() {
            LOG.debug("endLoadingForIabPurchase: ");
            setLoadingVisible(false);
        }

        @Override
        public void onPurchaseFailed() {
            LOG.debug("showPlayServiceUnavailable");
            new NoOpPage().showSafely((FragmentActivity) context, "GPBillingUnavailableDialogFragment");
        }

        @Override
        public void onSkuLoadError(int selector, String message) {
            LOG.debug("showPaymentFailed: " + message);
            setLoadingVisible(false);
            // Shows the error message from the load as a short toast, after the overlay is hidden.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Hides the overlay first, so it is cleared even when the activity is gone and the method
     * returns early.
     */
    public static void onUpgradeSuccess(PurchaseDialog dialog) {


        dialog.setLoadingVisible(false);
        Context context = dialog.getActivity();
        if (context == null) {
            return;
        }

        // Shows the success dialog on the captured context's activity, then closes this one.
        // dismissAllowingStateLoss avoids an exception if the host state was already saved.
        SubscribeSuccessDialogFragment.newInstance("SubscribeSuccessDialogFragment", false, false).showSafely((FragmentActivity) dialog.context, "SubscribeSuccessDialogFragment");
        Toast.makeText(dialog.context,
                context.getString(R.string.dialog_message_license_upgraded),
                Toast.LENGTH_SHORT).show();
        dialog.dismissAllowingStateLoss();
    }


    /**
     * Does nothing until onViewCreated binds the overlay, so the delayed message or early
     * callbacks can call it at any time.
     */
    public void setLoadingVisible(boolean visible) {
        if (loadingContainer == null) {
            return;
        }
        loadingContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored for the callback methods and for the preference code in onViewCreated.
        context = getContext();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // The transparent background and zero decor padding let the layout reach the window
            // edges.
            window.setBackgroundDrawableResource(com.elvalia.croppylib.R.color.transparent);
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Bottom gravity with full width and wrap-content height anchors the panel to the
            // screen bottom, and the animation style applies when it is shown and hidden.
            layoutParams.gravity = Gravity.BOTTOM;

            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.DialogBottomAnimation);
        }

        return inflater.inflate(R.layout.dialog_fragment_unsubscribe_restore,
                container, false);
    }

    @Override
    public void onDetach() {
        // Removes the pending five-second hide message so it cannot run after the fragment leaves
        // its activity.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        loadingContainer = view.findViewById(R.id.fl_unsubscribe_restore_loading_container);

        ImageView closeImageView = view.findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
        discountText = view.findViewById(R.id.tv_unsubscribe_restore_discount);
        priceText = view.findViewById(R.id.tv_unsubscribe_restore_price);
        TextView continueButton = view.findViewById(R.id.tv_unsubscribe_restore_continue);
        descText = view.findViewById(R.id.tv_unsubscribe_restore_desc);

        Context context = getContext();
        if (context != null) {
            EventTracker eventTracker = EventTracker.getInstance();
            HashMap map = androidx.activity.b_2.j("purchase_scene", "old_user_renew");
            map.put("install_days_count", TagUtils.getInstallDays(getContext()));
            map.put("launch_times", BackgroundPrefs.getLaunchTimes(getContext()));
            eventTracker.trackEvent("IAP_View", map);
        }
        // Both listeners get this fragment and an integer code, and their classes decide what a
        // click does.
        closeImageView.setOnClickListener(new DeveloperDoorLongClickListener(this, 14));
        continueButton.setOnClickListener(new ClickDispatcher2(this, 19));


        PurchaseLicenseController licenseController = PurchaseLicenseController.getInstance(this.context);
        // On pro or test devices no price fetch starts, and onAlreadyPro only logs.
        boolean hasProLicense = LicenseManager.getInstance(licenseController.appContext).isProOrTestDevice();
        PurchaseCallback callback = paymentCallback;
        if (hasProLicense) {
            if (callback != null) {
                callback.onAlreadyPro();
            }
        } else {
            if (callback != null) {
                callback.onSkuLoadStart();
            }

            // A non-empty JSON text from this remote-config key supplies the product list.
            // Otherwise the list for SkuListType.ALL is used.
            ConfigObject updateThread = RemoteConfigManager2.getInstance().getConfigObject("app_DowngradedUserProRenewProductItem");
            String configValue = updateThread != null ? updateThread.json.toString() : null;
            if (!TextUtils.isEmpty(configValue)) {
                // The callback is passed directly and also wrapped, together with the controller,
                // in an ItemsLoadCallbackPlain.
                licenseController.fetchIabPriceInfo(PurchaseController.parseProductList(configValue), callback, new ItemsLoadCallbackPlain(licenseController, callback));
            } else {
                licenseController.fetchIabPriceInfo(PurchaseController.parseProductList(SkuConfigs.getSkuProductItems(SkuListType.ALL)), callback, new ItemsLoadCallbackPlain(licenseController, callback));
            }
        }

        // Increments a counter in the "main" preferences, so a stored 3 becomes 4 and a missing
        // value becomes 1.
        long shownCount = 0L;
        SharedPreferences preferences = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (preferences != null) {
            shownCount = preferences.getLong("shown_unsubscribe_restore_dialog_count", 0L);
        }
        ++shownCount;

        // The count and the timestamp are each written through their own editor with apply(),
        // which saves in the background.
        preferences = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor updateAction = preferences == null ? null : preferences.edit();
        if (updateAction != null) {
            updateAction.putLong("shown_unsubscribe_restore_dialog_count", shownCount);
            updateAction.apply();
        }

        // Records the last show time in epoch milliseconds.
        long timestamp = System.currentTimeMillis();
        preferences = this.context.getSharedPreferences("main", Context.MODE_PRIVATE);
        updateAction = preferences == null ? null : preferences.edit();
        if (updateAction != null) {
            updateAction.putLong("shown_unsubscribe_restore_dialog_time", timestamp);
            updateAction.apply();
        }

        // After five seconds, message 0 (MSG_HIDE_LOADING) hides the overlay whether or not prices
        // have arrived.
        uiHandler.sendEmptyMessageDelayed(0, 5 * 1000L);
    }

    // Hides the loading overlay once the delayed message arrives.
    public class LoadingHandler extends Handler {
        public static final int MSG_HIDE_LOADING = 0;

        public LoadingHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages with any other code are ignored.
            if (msg.what == MSG_HIDE_LOADING) {
                setLoadingVisible(false);
            }
        }
    }
}
