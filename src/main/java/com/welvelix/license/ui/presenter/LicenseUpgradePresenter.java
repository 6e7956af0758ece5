/*
 * Drives the upgrade screen's purchase flow. Attaching a view creates the license, purchase and
 * billing controllers. The screen can then ask for the product list, start a subscription or
 * one-time purchase, or look up earlier purchases. Price lookups return through SkuPriceListener
 * and PurchasePresenter, which hand results back to the main thread through mMainHandler.
 * Purchases found in the store are recorded locally as a backup string and order info, reported
 * for tracking, and then checked by an asynchronous query task. View-facing methods return early
 * when the view is gone, and every controller field is null until onViewAttached runs.
 */
package com.welvelix.license.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import app.task2.AsyncTaskRunner;
import androidx.appcompat.widget.v0_2;
import androidx.room.q_2;

import com.android.billingclient.api.Purchase;
import com.welvelix.license.business.IabController;
import com.welvelix.license.business.model.LicenseSourceType;
import com.welvelix.license.business.model.LicenseStatus;
import com.welvelix.license.business.model.LicenseType;
import com.welvelix.license.business.model.PaymentMethod;
import com.welvelix.license.business.model.SkuListSummary;
import com.welvelix.license.business.model.ThinkSku;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import billing.InventoryResult;
import billing.PurchaseHelper;
import app.license2.PurchaseController;
import app.license2.PurchaseView;
import license.License;
import license.LifetimeLicense;
import license.ProductItem;
import app.license.listener.InAppPurchaseCallback;
import app.license.listener.LicenseUpgradeIabListener;
import app.license.listener.PurchaseTrackingCallback;
import app.license.listener.QueryPurchaseCallback;
import app.license.listener.SubPurchaseCallback;
import app.log2.Logger;
import app.billing.LicenseManager;

import app.billing.SkuConfigs;
import manager.SwitchPayloadRunnable;
import app.presenter2.BasePresenter;
import order.BackupOrderInfo;
import tracking.EventTracker;
import app.util.AppUtils;
import app.view.BaseFileView;

/**
 * Upgrade pro presenter.
 */

public class LicenseUpgradePresenter extends BasePresenter implements PurchaseController {
    public static final Logger LOG = new Logger("LicenseUpgradePresenter");

    /**
     * These four fields are set only in onViewAttached, so the other methods dereference null if
     * called earlier.
     */
    public LicenseManager mLicenseManager;
    public app.billing.PurchaseController mPurchaseController;
    public IabController mIabController;
    public Handler mMainHandler;

    /**
     * Iab 一次性商品购买成功后回来的信息
     *
     * @param purchase iab Purchase
     */
    public static void handleIabProInAppPurchaseInfo(LicenseUpgradePresenter presenter, Purchase purchase) {
        // All three ids are required; a purchase missing any of them is ignored without logging.
        String orderId = purchase.getOrderId();
        String iabProItemId = PurchaseHelper.getFirstSku(purchase);
        String purchaseToken = purchase.getPurchaseToken();
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(iabProItemId) || TextUtils.isEmpty(purchaseToken)) {
            return;
        }
        app.billing.PurchaseController purchaseController = presenter.mPurchaseController;
        // The value built from the item id, "|" and the token is saved under the in-app backup key
        // before any network step starts.
        String backupOrderInfo = v0_2.l(iabProItemId, "|", purchaseToken);
        Context context = purchaseController.context;
        purchaseController.profileStore.setString(context, "backup_pro_inapp_iab_order_info", backupOrderInfo);

        BackupOrderInfo orderInfo = new BackupOrderInfo();
        orderInfo.orderId = orderId;
        orderInfo.productId = iabProItemId;
        orderInfo.purchaseToken = purchaseToken;
        presenter.mPurchaseController.saveOrderInfo(orderInfo);

        // The tracked flag is reset to false before trackPurchase runs. No callback is passed in
        // the in-app case, unlike the subscription path.
        purchaseController.profileStore.setBoolean(purchaseController.context, "is_user_purchase_tracked", false);
        SkuConfigs.checkInit();
        purchaseController.trackPurchase(PaymentMethod.PlayInapp, orderId, purchaseToken, null);

        LicenseSourceType licenseSourceType = LicenseSourceType.PLAY_PRO_IAB;
        LicenseStatus licenseStatus = LicenseStatus.OK;
        // Reads LicenseManager's logger; the value is not used
        Logger licenseManagerLog = LicenseManager.logger;
        // A lifetime license marked OK is saved right away, before the asynchronous query below
        // has confirmed the purchase.
        License license = new LifetimeLicense();
        license.sourceType = licenseSourceType;
        license.status = licenseStatus;
        presenter.mLicenseManager.saveLicense(license);

        String packageName = purchase.getPackageName();
        String queryPurchaseToken = purchase.getPurchaseToken();
        LicenseUpgradeIabListener listener = new LicenseUpgradeIabListener(presenter);
        // The store query runs through AsyncTaskRunner, and its result goes to
        // LicenseUpgradeIabListener, which receives this presenter.
        AsyncTaskRunner.execute(new app.billing.PurchaseController.QueryLifetimeTask(purchaseController.context, packageName, iabProItemId,
                queryPurchaseToken, listener), new Void[0]);
    }

    /**
     * Saves the iab subscription order and verifies it.
     *
     * @param purchase iab Purchase
     */
    public static void handleIabProSubPurchaseInfo(LicenseUpgradePresenter presenter, Purchase purchase) {
        LOG.debug("==> handleIabProSubPurchaseInfo " + purchase.getOriginalJson());
        String orderId = purchase.getOrderId();
        String iabSubProItemId = PurchaseHelper.getFirstSku(purchase);
        String purchaseToken = purchase.getPurchaseToken();

        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(iabSubProItemId) || TextUtils.isEmpty(purchaseToken)) {
            return;
        }
        // Unlike the in-app path, this one needs a live view, because it shows processing progress
        // and passes the view to QueryPurchaseCallback. Without a view nothing is stored.
        PurchaseView purchaseView = (PurchaseView) presenter.view;
        if (purchaseView == null) {
            return;
        }

        purchaseView.showSubsPurchaseProcessing();
        app.billing.PurchaseController purchaseController = presenter.mPurchaseController;
        String backupOrderInfo = v0_2.l(iabSubProItemId, "|", purchaseToken);
        Context context = purchaseController.context;
        purchaseController.profileStore.setString(context, "backup_pro_subs_order_info", backupOrderInfo);

        BackupOrderInfo orderInfo = new BackupOrderInfo();
        orderInfo.orderId = orderId;
        orderInfo.productId = iabSubProItemId;
        orderInfo.purchaseToken = purchaseToken;
        // Stores the same order fields as the in-app path; the backup string uses a separate
        // subscription key.
        presenter.mPurchaseController.saveOrderInfo(orderInfo);

        purchaseController.profileStore.setBoolean(purchaseController.context, "is_user_purchase_tracked", false);
        SkuConfigs.checkInit();
        // Tracking gets a PurchaseTrackingCallback here. No license is saved in this method,
        // unlike the in-app path.
        purchaseController.trackPurchase(PaymentMethod.PlaySubs, orderId, purchaseToken, new PurchaseTrackingCallback());

        String packageName = purchase.getPackageName();
        String queryPurchaseToken = purchase.getPurchaseToken();
        QueryPurchaseCallback callback = new QueryPurchaseCallback(presenter, purchaseView);
        app.billing.PurchaseController.QuerySubscriptionTask task = new app.billing.PurchaseController.QuerySubscriptionTask(
                purchaseController.context, packageName, iabSubProItemId, queryPurchaseToken);
        // The callback is attached before execute so that it is already in place when the task
        // finishes.
        task.callback = callback;
        AsyncTaskRunner.execute(task, new Void[0]);
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onViewDetached() {
        try {
            // An exception from dispose is logged and swallowed, so it does not propagate out of
            // detaching.
            mIabController.dispose();
        } catch (Exception e) {
            LOG.error(null, e);
        }
    }

    @Override
    public final void onDestroyed() {
    }

    @Override
    public final void onViewAttached(BaseFileView view) {
        PurchaseView purchaseView = (PurchaseView) view;
        mLicenseManager = LicenseManager.getInstance(purchaseView.getContext());
        mPurchaseController = app.billing.PurchaseController.getInstance(purchaseView.getContext());

        // Init IabController
        mIabController = new IabController(purchaseView.getContext(), SkuConfigs.getDefaultSkuConfig());
        // The billing controller is created and its setup started on every attach, and disposed on
        // detach.
        mIabController.startSetup();

        // The main-thread handler is created here, after setup starts; callbacks that post through
        // mMainHandler rely on it being set.
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void refreshView() {

    }

    @Override
    public final void showSkuList(SkuListType type, boolean showDiscount) {
        PurchaseView purchaseView = (PurchaseView) view;
        if (purchaseView == null) {
            return;
        }

        // With showDiscount true, only the discount view is shown and no product query starts.
        if (showDiscount) {
            purchaseView.showDiscountView();
        } else {
            purchaseView.showLoadingSkuList();
            // The product items for the requested list type come from SkuConfigs. A null summary
            // or an empty list is reported through PurchasePresenter.onSkuLoadFailed instead of
            // querying prices.
            SkuListSummary summary = app.billing.PurchaseController.parseProductList(SkuConfigs.getSkuProductItems(type));
            PurchasePresenter presenter = new PurchasePresenter(this);
            if (summary == null) {
                presenter.onSkuLoadFailed(new IllegalStateException("iabItemInfoListSummary should not be null"));
            } else {
                List<ProductItem> productInfos = summary.mProductInfos;
                if (productInfos == null || productInfos.isEmpty()) {
                    presenter.onSkuLoadFailed(new IllegalStateException("iab product info list should not be empty"));
                } else {
                    // LinkedHashMap keeps the configuration order for the displayed list. A
                    // repeated productId keeps its first position but holds its last item.
                    LinkedHashMap<String, ProductItem> iabProductIdItemInfoMap = new LinkedHashMap<>();
                    for (ProductItem productInfo : productInfos) {
                        iabProductIdItemInfoMap.put(productInfo.productId, productInfo);
                    }

                    SkuPriceListener skuPriceListener = new SkuPriceListener(this, presenter, iabProductIdItemInfoMap, summary);
                    // Prices for every item are requested at once; SkuPriceListener later merges
                    // them with this map by product id.
                    mIabController.queryMultipleProductPrices(productInfos, skuPriceListener);
                }
            }
        }
    }

    /**
     * Queries the user's existing purchases. With restore true, the click is tracked, progress is
     * shown and the outcome is posted to the main thread after a delay. With restore false, the
     * first purchase found is processed directly.
     */
    @Override
    public final void setPurchaseEnabled(final boolean restore) {
        final PurchaseView purchaseView = (PurchaseView) view;
        if (purchaseView == null) {
            return;
        }

        // Without network nothing is queried and no restore progress is shown.
        if (!AppUtils.isNetworkAvailable(purchaseView.getContext())) {
            purchaseView.showNoNetworkMessage();
            return;
        }

        if (restore) {
            EventTracker.getInstance().trackEvent("click_restore_pro_button", null);
            purchaseView.showRestoringProgress();
        }

        // Start time for the minimum 2-second display of restore progress below.
        final long startTime = SystemClock.elapsedRealtime();
        mIabController.queryProductPrice(new IabController.ProductQueryCallback() {
            @Override
            public final void onError(IabController.BillingError errorCode) {
                LOG.debug("failed to get user inventory");
                // In the silent case an error is only logged and the view gets no message.
                if (restore) {
                    // Keep the restoring progress visible for at least 2 seconds
                    long duration = SystemClock.elapsedRealtime() - startTime;
                    // For example, a query that took 500 ms waits another 1500 ms, and one that
                    // took 2500 ms posts with no delay.
                    long remaining = duration < 2000L ? 2000L - duration : 0L;
                    mMainHandler.postDelayed(new q_2(19, LicenseUpgradePresenter.this, errorCode), remaining);
                }
            }

            @Override
            public final void onSuccess(InventoryResult inventory) {
                LicenseUpgradePresenter presenter = LicenseUpgradePresenter.this;
                // Returns early if the view was detached while the query ran.
                if ((PurchaseView) presenter.view == null) {
                    return;
                }

                if (restore) {
                    long duration = SystemClock.elapsedRealtime() - startTime;
                    long remaining = duration < 2000L ? 2000L - duration : 0L;
                    presenter.mMainHandler.postDelayed(new SwitchPayloadRunnable(1, presenter, inventory), remaining);
                } else if (inventory == null) {
                    LOG.debug("failed to get user inventory");
                } else {
                    // Iab IAB products
                    List<Purchase> iabInappPurchases = inventory.purchases;
                    // One-time purchases take priority: if any exist, only the first is handled
                    // and subscriptions are not looked at.
                    if (iabInappPurchases != null && !iabInappPurchases.isEmpty()) {
                        LOG.debug("==> go to handleIabProInAppPurchaseInfo");
                        handleIabProInAppPurchaseInfo(presenter, iabInappPurchases.get(0));
                        return;
                    }

                    // Iab IAB sub products
                    List<Purchase> iabSubsPurchases = inventory.subscriptions;
                    if (iabSubsPurchases != null && !iabSubsPurchases.isEmpty()) {
                        LOG.debug("==> go to SubsPurchases check handleIabProSubPurchaseInfo");
                        // Again, only the first subscription is handled.
                        handleIabProSubPurchaseInfo(presenter, iabSubsPurchases.get(0));
                    }
                }
            }
        });
    }

    @Override
    public final void showPurchaseResult(ThinkSku sku, @NonNull String from) {
        PurchaseView purchaseView = (PurchaseView) view;
        if (purchaseView == null) {
            return;
        }

        if (!AppUtils.isNetworkAvailable(purchaseView.getContext())) {
            purchaseView.showNoNetworkMessage();
            return;
        }

        // The click is tracked even when sku is null, because the null check comes afterwards.
        EventTracker.getInstance().trackEvent("click_upgrade_button", EventTracker.ParamsBuilder.of("start_purchase_iab_pro"));

        if (sku == null) {
            return;
        }

        final PurchaseView purchaseView2 = (PurchaseView) view;
        if (purchaseView2 == null) {
            return;
        }

        // Both branches refuse to buy when the stored license is already pro (ProLifetime or
        // ProSubs) and show that state instead. A Trial or Free license still proceeds.
        if (sku.mSkuType == ThinkSku.SkuType.ProSubs) {
            License license = mLicenseManager.loadLicense();
            if (license != null && LicenseType.isProLicenseType(license.getLicenseType())) {
                LOG.debug("License has already been Pro, skip the purchase action and refresh ui");
                purchaseView2.showAlreadyPro();
            } else {
                final String iabSubProductId = sku.mSkuItemId;
                LOG.debug("Play pay for the iabSubProduct: " + iabSubProductId);

                EventTracker eventTracker = EventTracker.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                params.put("where", "from_upgrade_sub");
                eventTracker.trackEvent("iab_sub_pay_start", params);
                androidx.compose.material.ripple.h_2.r("where", "from_upgrade_sub", EventTracker.getInstance(),
                        "begin_checkout");

                // The view is cast to Activity for the billing flow, so a PurchaseView that is not
                // an Activity throws ClassCastException here.
                mIabController.launchSubsPurchase((Activity) purchaseView2, sku.mPlaySkuDetails, from, new SubPurchaseCallback(this, from, sku));
            }
        } else {
            License license = mLicenseManager.loadLicense();
            if (license != null && LicenseType.isProLicenseType(license.getLicenseType())) {
                LOG.debug("License has already been Pro, skip the purchase action and refresh ui");
                purchaseView2.showAlreadyPro();
            } else {
                final String iabProductId = sku.mSkuItemId;
                LOG.debug("Play pay for the iabProduct: " + iabProductId);

                androidx.compose.material.ripple.h_2.r("where", "from_upgrade_pro", EventTracker.getInstance(),
                        "iab_inapp_pay_start");

                // Same flow as above for a one-time product, with results going to
                // InAppPurchaseCallback along with the source and sku.
                mIabController.launchInAppPurchase((Activity) purchaseView2, sku.mPlaySkuDetails
                        , from, new InAppPurchaseCallback(this, from, sku));
            }
        }
    }

    /**
     * Marker interface with no methods. PurchasePresenter implements it, and SkuPriceListener
     * casts its callback back to PurchasePresenter before use.
     */
    public interface SkuLoadCallback {
    }
}
