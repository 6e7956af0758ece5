/*
 * Shows a non-cancelable paywall dialog that loads subscription SKUs and puts the selected SKU's
 * discount and struck-through original price on the subscribe button. A once-per-second countdown
 * held in a ProUpgradeViewModel runs alongside it. onCreateView records the show time and logs a
 * view event, onStart sizes the window, and onViewCreated binds the views, starts the countdown
 * and asks PurchaseLicenseController to load SKUs with billingListener. The billing callbacks then
 * drive the loading overlay, the button's enabled state, error dialogs, toasts and finishUpgrade,
 * which shows a success dialog and dismisses this one. The view fields stay null until
 * onViewCreated, so code that uses them checks them first.
 */
package app.ui.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.login.DialogClickDispatcher;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.license.business.model.BillingPeriod;
import com.welvelix.license.business.model.ThinkSku;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;

import app.log2.Logger;
import app.purchase.PurchaseLicenseController;
import app.billing.LicenseManager;
import tracking.EventTracker;
import app.assets.ViewAnimUtils;
import app.main.util.TagUtils;
import app.dialog3.SubscribeSuccessDialogFragment;
import app.dispatch2.PermissionDialogListener;
import util.CollectionUtils2;
import photo.saveresult.MultiModeObserver;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Timer;

import app.viewmodel.CountdownTimerTask;
import app.viewmodel.ProUpgradeViewModel;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

final public class ProUpgradeDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {
    /**
     * Discount label. It is found in onViewCreated and stays null before that or when the layout
     * has no such view.
     */
    @Nullable
    public AppCompatTextView offLabel;
    @Nullable
    public TextView timeText;
    /**
     * Works as both the subscribe button and the price display. onSkuLoadStart disables it, and
     * onSkusLoaded re-enables it and sets the styled price text.
     */
    @Nullable
    public TextView subscribeButton;
    /**
     * Overlay toggled by setLoading. It is null until onViewCreated.
     */
    @Nullable
    public View loadingView;

    /**
     * The SKU at the index given to onSkusLoaded. It stays null until a non-pro device receives a
     * non-empty list.
     */
    @Nullable
    public ThinkSku selectedSku;

    /**
     * Cached by getViewModel. Read it through that method, which never returns null.
     */
    @Nullable
    public ProUpgradeViewModel viewModel;

    /**
     * Scale animation on the subscribe button. It starts in onViewCreated and is cancelled in
     * onDestroyView.
     */
    public ObjectAnimator animator;

    /**
     * Shows or hides the loading overlay. It does nothing before onViewCreated has found the view,
     * so billing callbacks can call it at any time.
     */
    public final void setLoading(boolean loading) {
        if (loadingView == null) return;

        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public static final Logger LOG = Logger.getLogger(ProUpgradeDialog.class);

    /**
     * Looks up the view model once and caches it. ViewModelProvider(this) scopes it to this
     * fragment, so the same instance, with its timer and countdown, survives configuration
     * changes.
     */
    @NonNull
    public final ProUpgradeViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ProUpgradeViewModel.class);
        }
        return viewModel;
    }

    @Override
    final public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the framework title bar. A theme of 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = this.getContext();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Clears the default window background, so only the inflated layout is drawn.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        if (context != null) {
            // Stores the show time in milliseconds under show_pro_upgrade_dialog_last_time, and
            // apply writes it in the background. onCreateView runs on every view creation, so a
            // recreated view writes this again and logs IAP_View again.
            long nowDialogShownTime = System.currentTimeMillis();
            SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            // The editor is null only when the preferences are null, and then nothing is written.
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
            if (editor != null) {
                editor.putLong("show_pro_upgrade_dialog_last_time", nowDialogShownTime);
                editor.apply();
            }

            EventTracker eventTracker = EventTracker.getInstance();
            // map already holding the purchase scene entry
            HashMap map = androidx.activity.b_2.j("purchase_scene", "pro_upgrade_dialog");
            // Adds the install-day count and the launch count. The launch count falls back to 0
            // when the preferences are unavailable.
            map.put("install_days_count", TagUtils.getInstallDays(context));
            SharedPreferences launchPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            map.put("launch_times", launchPreferences == null ? 0 : launchPreferences.getInt("launch_times", 0));
            eventTracker.trackEvent("IAP_View", map);
        }
        return inflater.inflate(R.layout.dialog_fragment_pro_upgrade, container, false);
    }

    @Override
    final public void onDestroyView() {
        // Cancels the button animation before the views are released.
        ViewAnimUtils.cancelAnimator(animator);

        super.onDestroyView();
    }

    @Override
    final public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Before the dialog or its window exists, there is nothing to size.
        if (dialog == null) return;

        Window window = dialog.getWindow();
        if (window == null) return;

        // The width is 80% of the screen width: 1080 px gives (int)(1080 × 0.8) = 864 px. The
        // window keeps its current height.
        float widthPercent = 0.8F;
        window.setLayout((int) ((float) getResources().getDisplayMetrics().widthPixels * widthPercent),
                window.getAttributes().height);
    }

    @Override
    final public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false); // mustn't be cancelable

        ImageView closeButton = view.findViewById(R.id.iv_pro_upgrade_close);
        // Views are looked up once here and kept in fields, because the billing callbacks update
        // them later.
        loadingView = view.findViewById(R.id.fl_pro_upgrade_loading_container);
        offLabel = view.findViewById(R.id.tv_pro_upgrade_off);
        subscribeButton = view.findViewById(R.id.tv_pro_upgrade_subscribe);
        timeText = view.findViewById(R.id.tv_pro_upgrade_time);

        closeButton.setOnClickListener(new ViewClickHandler(this, 24));

        if (subscribeButton != null) {
            subscribeButton.setOnClickListener(new app.dialog3.ViewClickHandler(this, 19));
        }

        setCancelable(false); // mustn't be cancelable

        // The countdown is observed with the view's lifecycle owner. The observer therefore goes
        // away with the view and is registered again on the next onViewCreated.
        getViewModel().countdownData.observe(getViewLifecycleOwner(), new MultiModeObserver(this, 3));

        // ticks the countdown once per second
        ProUpgradeViewModel upgradeViewModel = getViewModel();
        // The Timer lives on the view model and is created only when absent, so it outlives a view
        // recreation. Each call here schedules a CountdownTimerTask on it that starts immediately.
        if (upgradeViewModel.timer == null) {
            upgradeViewModel.timer = new Timer();
        }
        upgradeViewModel.timer.schedule(new CountdownTimerTask(upgradeViewModel), 0L, 1000L);

        Context context = getContext();
        if (context != null) {
            // Starts loading the SKUs, and the results come back through billingListener. This and
            // the button animation are both skipped when the fragment has no context.
            PurchaseLicenseController.getInstance(context).loadProSkus(billingListener);

            animator = ViewAnimUtils.createScaleAnimator(subscribeButton, 0.9f, 0.9f);
            animator.start();
        }
    }

    @NonNull
    public final PurchaseLicenseController.PurchaseCallback billingListener = new PurchaseLicenseController.PurchaseCallback() {
        @Override
        final public void onPurchaseVerifying() {
            ProUpgradeDialog.LOG.debug("showHandlingIabSubPurchaseQuery: querying_iab_sub_item");
            setLoading(true);
        }

        @Override
        final public void onInventoryLoaded() {
            ProUpgradeDialog.LOG.debug("endHandlingIabSubPurchaseQuery");
            // Hides the overlay whichever callback showed it.
            setLoading(false);
        }

        // Only logs. onAlreadyPro, onRestoreComplete and onRestoreFailed likewise leave the dialog
        // unchanged.
        @Override
        final public void onNotActive() {
            ProUpgradeDialog.LOG.debug("showNoNetworkMessage");
        }

        @Override
        final public void onSkuLoaded() {
            ProUpgradeDialog.LOG.debug("showAlreadyPurchasedIabLicense");
            // Ends the flow through finishUpgrade, like onPurchaseSkipped but without tracking
            // IAP_Success.
            finishUpgrade(ProUpgradeDialog.this);
        }

        @Override
        final public void onAlreadyPro() {
            ProUpgradeDialog.LOG.debug("showAsProLicenseUpgradedMode");
        }

        @Override
        final public void onRestoreComplete() {
            ProUpgradeDialog.LOG.debug("endLoadingForRestoreIabPro");
        }

        @Override
        final public void onRestoreFailed() {
            ProUpgradeDialog.LOG.debug("showNoProPurchasedMessage");
        }

        @Override
        final public void onPurchaseSkipped() {
            ProUpgradeDialog.LOG.debug("showProLicenseUpgraded: ");
            ProUpgradeDialog dialog = ProUpgradeDialog.this;
            Context context = dialog.getActivity();
            // Without an activity, neither the IAP_Success event nor finishUpgrade runs.
            if (context == null) return;

            EventTracker eventTracker = EventTracker.getInstance();
            // map already holding the purchase scene entry
            HashMap map = androidx.activity.b_2.j("purchase_scene", "pro_upgrade_dialog");
            map.put("install_days_count", TagUtils.getInstallDays(context));
            SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            map.put("launch_times", sharedPreferences != null ? sharedPreferences.getInt("launch_times", 0) : 0);
            // Reports IAP_Success with the same scene, install-day and launch-count parameters
            // that IAP_View used.
            eventTracker.trackEvent("IAP_Success", map);
            finishUpgrade(dialog);
        }

        @Override
        final public void onPurchaseCanceled() {
            ProUpgradeDialog.LOG.debug("showLoadIabProSkuFailedMessage");
            ProUpgradeDialog dialog = ProUpgradeDialog.this;

            // Hides the overlay before the activity check, so it clears even when no error dialog
            // can be shown.
            dialog.setLoading(false);

            if (dialog.getActivity() == null) return;

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(ProUpgradeDialog.this.getActivity());
            builder.setTitle(R.string.dialog_title_load_price_error);
            builder.setMessage(R.string.msg_price_load_error);
            builder.setPositiveButton(com.elvalia.croppylib.R.string.got_it, new DialogClickDispatcher(this, 2));
            builder.create().show();
        }

        @Override
        final public void onPurchaseFailed() {
            ProUpgradeDialog.LOG.debug("showPlayServiceUnavailable");

            ProUpgradeDialog dialog = ProUpgradeDialog.this;
            // Unlike most of the other callbacks, this one leaves the loading overlay as it is.
            if (dialog.getActivity() == null) return;

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(dialog.getActivity());
            builder.setTitle(R.string.dialog_title_gp_billing_unavailable);
            builder.setMessage(R.string.dialog_message_gp_billing_unavailable);
            // Tapping the button also dismisses this upgrade dialog through DismissClickListener.
            builder.setPositiveButton(com.elvalia.croppylib.R.string.got_it, new DismissClickListener(ProUpgradeDialog.this));
            builder.create().show();
        }

        @Override
        final public void onPurchaseComplete() {
            ProUpgradeDialog.LOG.debug("endLoadingIabPriceInfo");
            // Hides the overlay.
            ProUpgradeDialog.this.setLoading(false);
        }

        @Override
        final public void onPurchaseLaunch() {
            ProUpgradeDialog.LOG.debug("showLoadingForIabPurchase: waiting_for_purchase_iab");
            ProUpgradeDialog dialog = ProUpgradeDialog.this;
            dialog.setLoading(true);
        }

        @Override
        final public void onSkuLoadStart() {
            ProUpgradeDialog.LOG.debug("showLoadingIabPrice: waiting_for_purchase_iab");
            ProUpgradeDialog dialog = ProUpgradeDialog.this;

            dialog.setLoading(true);
            // Subscribing stays blocked until onSkusLoaded has a SKU. Only that callback enables
            // the button again, so a load error or a pro device leaves it disabled.
            if (dialog.subscribeButton != null) {
                dialog.subscribeButton.setEnabled(false);
            }
        }

        @Override
        final public void onRestoreStart() {
            ProUpgradeDialog.LOG.debug("showBillingServiceUnavailable");
            ProUpgradeDialog dialog = ProUpgradeDialog.this;
            // Hides the overlay first, then shows the unavailable-service alert if the fragment
            // still has an activity.
            dialog.setLoading(false);

            if (dialog.getActivity() == null) return;

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(dialog.getActivity());
            builder.setTitle(R.string.dialog_title_unavailable_gp_service);
            builder.setMessage(R.string.dialog_message_unavailable_gp_service);
            builder.setPositiveButton(com.elvalia.croppylib.R.string.got_it, new PermissionDialogListener(this, 3));
            builder.create().show();
        }

        @Override
        final public void onDismiss() {
            ProUpgradeDialog.LOG.debug("endLoadingForIabPurchase: ");
            ProUpgradeDialog.this.setLoading(false);
        }

        @Override
        final public void onSkuLoadError(int errorCode, String message) {
            // logs the prefix followed by the message
            androidx.compose.runtime.h_2.k("showPaymentFailed: ", message, LOG);
            ProUpgradeDialog dialog = ProUpgradeDialog.this;
            dialog.setLoading(false);

            Context context = dialog.getContext();
            if (context == null) return;
            // Shows the controller's message as a short toast. It is skipped once the fragment has
            // no context.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onSkusLoaded(final int index, @NonNull final ArrayList skuList) {
            // Returns without touching the UI for an empty list or a negative index. A
            // non-negative index is read directly, so it must lie within the list.
            if (CollectionUtils2.isEmpty(skuList) || index < 0) return;

            ProUpgradeDialog.LOG.debug("showIabItemsSkuList: ");

            ProUpgradeDialog dialog = ProUpgradeDialog.this;
            Context context = dialog.getContext();
            if (context == null) return;

            // Pro or test devices get no price text, and the button keeps whatever state it had.
            if (LicenseManager.getInstance(context).isProOrTestDevice()) return;

            dialog.selectedSku = (ThinkSku) skuList.get(index);
            if (dialog.selectedSku == null) return;

            if (dialog.offLabel != null) {
                // Shows the discount as a truncated whole percentage: a discount of 0.5 gives
                // (int)(0.5 × 100) = 50, and the argument "50%".
                dialog.offLabel.setText(dialog.getString(R.string.fill_pro_upgrade_off, (int) (dialog.selectedSku.mDiscountPercent * 100) + "%"));
            }

            TextView subscribeButton = dialog.subscribeButton;
            if (subscribeButton != null) {
                subscribeButton.setEnabled(true);
            }

            // The price text goes on the same view as the subscribe button.
            TextView priceButton = dialog.subscribeButton;

            if (priceButton == null) return;

            ProUpgradeViewModel viewModel = dialog.getViewModel();
            ThinkSku sku = dialog.selectedSku;
            // White colour and 14 sp for the old price. TypedValue unit 2 is COMPLEX_UNIT_SP,
            // converted to pixels with the current display metrics.
            int priceTwoUnitColor = ContextCompat.getColor(context, com.ironsource.sdk.mediation.R.color.white);
            int priceTwoUnitSize = (int) TypedValue.applyDimension(2, 14f, dialog.getResources().getDisplayMetrics());


            ThinkSku.PriceInfo priceInfo = sku.getPriceInfo();
            // The currency symbol for the default locale, in upper case, for example "$" for USD
            // in a US locale.
            String first = Currency.getInstance(priceInfo.mCurrencyCode).getSymbol().toUpperCase();
            BillingPeriod billingPeriod = sku.mBillingPeriod;

            // Both prices use two decimals. The old price divides the current amount by one minus
            // the discount, rounding half up: 9.99 with a 0.5 discount gives 9.99 / 0.50 = 19.98.
            // String.valueOf keeps the decimal text of each number instead of its exact binary
            // value. The discount must be below 1 so the divisor stays positive.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");

            // price before the discount
            final String priceThreeNumber = decimalFormat.format(
                    new BigDecimal(String.valueOf(priceInfo.mPriceAmount))
                            .divide(
                                    new BigDecimal("1").subtract(
                                            new BigDecimal(String.valueOf(sku.mDiscountPercent))),
                                    2,
                                    BigDecimal.ROUND_HALF_UP
                            )
            );
            // The current price, for example "9.99".
            String priceTwoNumber = decimalFormat.format(priceInfo.mPriceAmount);


            // A tab separates the old price from the current one. The length of this string marks
            // where the old-price spans begin, counted from the end.
            final String priceThreeAll = "\t" + first + priceThreeNumber;

            StringBuilder priceTwoAllBuilder = new StringBuilder();
            BillingPeriod.PeriodType periodType = billingPeriod.periodType;

            String temp = android.support.v4.media.session.StringConcatHelper.g(first).append(priceTwoNumber).toString();
            // Wraps the symbol and current price in the billing-period unit string. Any period
            // type not listed keeps the bare price text.
            switch (periodType) {
                case DAY:
                    temp = context.getString(R.string.fill_price_unit_day, temp);
                    break;
                case WEEK:
                    temp = context.getString(R.string.fill_price_unit_week, temp);
                    break;
                case MONTH:
                    temp = context.getString(R.string.fill_price_unit_month, temp);
                    break;
                case YEAR:
                    temp = context.getString(R.string.fill_price_unit_year, temp);
                    break;
                case LIFETIME:
                    temp = context.getString(R.string.fill_price_unit_lifetime, temp);
                    break;
            }
            priceTwoAllBuilder.append(temp);

            // The text is the current price with its unit, then the tab, symbol and old price: the
            // month-unit text for "$9.99" followed by "\t$19.98".
            priceTwoAllBuilder.append(priceThreeAll);

            SpannableString spannableString = new SpannableString(priceTwoAllBuilder.toString());

            // Bold covers everything before the old-price suffix. The strikethrough, colour and
            // size spans cover exactly that suffix.
            spannableString.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    spannableString.length() - priceThreeAll.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );

            spannableString.setSpan(
                    new StrikethroughSpan(),
                    spannableString.length() - priceThreeAll.length(),
                    spannableString.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );


            // A colour of 0 and a non-positive size are treated as unset and add no span.
            if (priceTwoUnitColor != 0) {
                spannableString.setSpan(
                        new ForegroundColorSpan(priceTwoUnitColor),
                        spannableString.length() - priceThreeAll.length(),
                        spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }

            if (priceTwoUnitSize > 0) {
                spannableString.setSpan(
                        new AbsoluteSizeSpan(priceTwoUnitSize, false),
                        spannableString.length() - priceThreeAll.length(),
                        spannableString.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }

            priceButton.setText(spannableString);
        }
    };

    /**
     * Hides the overlay even when the fragment has no activity. With an activity, it shows
     * SubscribeSuccessDialogFragment, toasts the license-upgraded message and dismisses this
     * dialog, allowing state loss so dismissal also works after the activity has saved its state.
     */
    public static void finishUpgrade(@NonNull ProUpgradeDialog dialog) {
        dialog.setLoading(false);

        FragmentActivity activity = dialog.getActivity();
        if (activity == null) return;

        SubscribeSuccessDialogFragment dialogFragment = SubscribeSuccessDialogFragment.newInstance("", true, true);
        dialogFragment.showSafely(activity, "SubscribeSuccessDialogFragment");
        Toast.makeText(activity, dialog.getString(R.string.dialog_message_license_upgraded), Toast.LENGTH_SHORT).show();
        dialog.dismissAllowingStateLoss();
    }
}
