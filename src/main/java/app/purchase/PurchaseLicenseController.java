/*
 * Drives the Play billing flow for the pro upgrade: loading sku lists with prices, launching
 * in-app or subscription purchases, and turning owned purchases into saved order info and
 * licenses. A single instance, made by getInstance from the application context, owns one
 * IabController whose setup starts in the constructor, plus the license manager, the purchase
 * recorder and a Handler that inventory listeners post to. loadProSkus and loadPromotionSkus parse
 * a product list and hand it to fetchIabPriceInfo, which matches Play price details to configured
 * items and, in debug mode, queries the inventory through IabInventoryListener. That listener
 * sends the first purchase found back into the static handleInAppPurchase or handleSubPurchase,
 * which back up the order, track it and start a license query task.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.welvelix.license.business.IabController;
import com.welvelix.license.business.model.BillingPeriod;
import com.welvelix.license.business.model.LicenseSourceType;
import com.welvelix.license.business.model.LicenseStatus;
import com.welvelix.license.business.model.LicenseType;
import com.welvelix.license.business.model.PaymentMethod;
import com.welvelix.license.business.model.SkuListSummary;
import com.welvelix.license.business.model.ThinkSku;
import com.welvelix.license.ui.presenter.SkuListType;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.pro.promotion.ui.activity.ProPromotionActivity;

import tracking.EventTracker;
import app.billing.LicenseManager;
import app.billing.PurchaseController;
import app.billing.SkuConfigs;
import app.log2.CrashReporter;
import app.log2.Logger;
import common.PreferenceStore;
import app.config2.RemoteConfigManager2;
import app.config2.ConfigObject;
import billing.PurchaseHelper;
import license.InAppProductItem;
import license.License;
import license.LifetimeLicense;
import license.ProductItem;
import license.SubsProductItem;
import order.BackupOrderInfo;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PurchaseLicenseController {
    /**
     * Shared by the listener and adapter classes in this package, which log through it.
     */
    public static final Logger logger = new Logger("PCLicenseController");

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built controller to
     * other threads.
     */
    public static volatile PurchaseLicenseController instance;

    public final Context appContext;
    public final Handler mainHandler;
    public final LicenseManager licenseManager;
    public final IabController billingController;
    public final PurchaseController purchaseRecorder;

    public PurchaseLicenseController(Context context) {
        appContext = context.getApplicationContext();
        licenseManager = LicenseManager.getInstance(context);
        purchaseRecorder = PurchaseController.getInstance(context);

        billingController = new IabController(context, SkuConfigs.getDefaultSkuConfig());
        // Billing setup is started here, so it begins before any sku or inventory query this class
        // issues.
        billingController.startSetup();

        // The no-argument Handler binds to the Looper of the thread creating the controller and
        // throws if that thread has none; IabInventoryListener posts to it, so the first
        // getInstance call decides which thread those posts run on.
        mainHandler = new Handler();
    }

    /**
     * Handles an owned in-app purchase: it records the order, asks for it to be tracked, then
     * starts a background lifetime query whose outcome reaches the callback as onPurchaseSkipped
     * through InAppPurchaseCallbackAdapter. If the order id, first sku or token is empty, nothing
     * is stored and the callback is never called.
     */
    public static void handleInAppPurchase(PurchaseLicenseController controller, Purchase purchase, PurchaseCallback callback) {
        String orderId = purchase.getOrderId();
        String productId = PurchaseHelper.getFirstSku(purchase);
        String purchaseToken = purchase.getPurchaseToken();
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(purchaseToken)) {
            // keep a backup of the order as "productId|purchaseToken"
            String backupOrderInfo = productId + "|" + purchaseToken;
            PurchaseController purchaseController = controller.purchaseRecorder;
            Context context = purchaseController.context;
            PreferenceStore preferenceStore = purchaseController.profileStore;
            preferenceStore.setString(context, "backup_pro_inapp_iab_order_info", backupOrderInfo);
            // The same three fields are also saved as a structured BackupOrderInfo through the
            // purchase recorder.
            BackupOrderInfo orderInfo = new BackupOrderInfo();
            orderInfo.orderId = orderId;
            orderInfo.productId = productId;
            orderInfo.purchaseToken = purchaseToken;
            purchaseController.saveOrderInfo(orderInfo);
            preferenceStore.setBoolean(purchaseController.context, "is_user_purchase_tracked", false);
            PaymentMethod paymentMethod = PaymentMethod.PlayInapp;
            SkuConfigs.checkInit();
            // Passing null means no callback for the tracking result on the in-app path, unlike
            // the subscription path, which logs it.
            purchaseController.trackPurchase(paymentMethod, orderId, purchaseToken, null);

            // query the license state of the in-app purchase, and save the license once it is confirmed
            String packageName = purchase.getPackageName();
            String token = purchase.getPurchaseToken();
            // The adapter holds the caller's callback; the anonymous callback below saves the
            // license first and then delegates to it.
            final InAppPurchaseCallbackAdapter resultAdapter = new InAppPurchaseCallbackAdapter(callback);
            final LicenseManager licenseManager = controller.licenseManager;
            PurchaseController.LifetimeCallback queryCallback = new PurchaseController.LifetimeCallback() {
                @Override
                public void onResult(boolean isActive) {
                    // Only an active purchase saves a LifetimeLicense with source PLAY_PRO_IAB and
                    // status OK; it is saved before the adapter runs, so whatever the callback
                    // triggers can already load the pro license. An inactive result or a failure
                    // saves nothing.
                    if (isActive) {
                        License license = new LifetimeLicense();
                        license.sourceType = LicenseSourceType.PLAY_PRO_IAB;
                        license.status = LicenseStatus.OK;
                        licenseManager.saveLicense(license);
                    }
                    resultAdapter.onResult(isActive);
                }

                @Override
                public void onFailure() {
                    resultAdapter.onFailure();
                }
            };
            // The query runs on the shared AsyncTaskRunner executor, so this method returns before
            // any license is saved.
            new PurchaseController.QueryLifetimeTask(purchaseController.context, packageName, productId, token, queryCallback).executeOnExecutor(app.task2.AsyncTaskRunner.EXECUTOR);
        }
    }

    /**
     * Subscription counterpart of handleInAppPurchase: same empty-field check, but it first
     * reports onPurchaseVerifying, backs up under the subscription key, tracks with a logging
     * TrackingCallback and queries the subscription state through PurchaseQueryCallback.
     */
    public static void handleSubPurchase(PurchaseLicenseController controller, Purchase purchase, PurchaseCallback callback) {
        String logMessage = "====> handleIabProSubPurchaseInfo " + purchase.getOriginalJson();
        logger.debug(logMessage);
        String orderId = purchase.getOrderId();
        String productId = PurchaseHelper.getFirstSku(purchase);
        String purchaseToken = purchase.getPurchaseToken();
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(purchaseToken)) {
            if (callback != null) {
                callback.onPurchaseVerifying();
            }
            // keep a backup of the order as "productId|purchaseToken"
            String backupOrderInfo = productId + "|" + purchaseToken;
            PurchaseController purchaseController = controller.purchaseRecorder;
            Context context = purchaseController.context;
            PreferenceStore preferenceStore = purchaseController.profileStore;
            // Example: product id pro_month and token abc become pro_month|abc under
            // backup_pro_subs_order_info, kept apart from the in-app backup key.
            preferenceStore.setString(context, "backup_pro_subs_order_info", backupOrderInfo);
            BackupOrderInfo orderInfo = new BackupOrderInfo();
            orderInfo.orderId = orderId;
            orderInfo.productId = productId;
            orderInfo.purchaseToken = purchaseToken;
            purchaseController.saveOrderInfo(orderInfo);
            Context trackContext = purchaseController.context;
            preferenceStore.setBoolean(trackContext, "is_user_purchase_tracked", false);
            PaymentMethod paymentMethod = PaymentMethod.PlaySubs;
            SkuConfigs.checkInit();
            purchaseController.trackPurchase(paymentMethod, orderId, purchaseToken, new TrackingCallback());

            // query the license state of the subscription
            String packageName = purchase.getPackageName();
            String token = purchase.getPurchaseToken();
            PurchaseQueryCallback queryCallback = new PurchaseQueryCallback(controller, callback);
            PurchaseController.QuerySubscriptionTask task = new PurchaseController.QuerySubscriptionTask(trackContext, packageName, productId, token);
            // The callback is set on the task before execution starts, so it is in place whenever
            // the background query completes.
            task.callback = queryCallback;
            task.executeOnExecutor(app.task2.AsyncTaskRunner.EXECUTOR);
        }
    }

    /**
     * Lazily creates the one controller; only the first caller's context is used, reduced to its
     * application context, and contexts passed later are ignored.
     */
    public static PurchaseLicenseController getInstance(Context context) {
        if (instance == null) {
            synchronized (PurchaseLicenseController.class) {
                if (instance == null) {
                    instance = new PurchaseLicenseController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Pro users or test devices get onAlreadyPro and nothing is loaded; otherwise onSkuLoadStart
     * is sent before the full configured list is priced, with results going to
     * ItemsLoadCallbackPlain.
     */
    public void loadProSkus(PurchaseCallback callback) {
        LicenseManager licenseManager = LicenseManager.getInstance(appContext);
        if (licenseManager.isProOrTestDevice()) {
            if (callback != null) {
                callback.onAlreadyPro();
            }
            return;
        }

        if (callback != null) {
            callback.onSkuLoadStart();
        }

        // 1. fetch product list info
        String productItemsJson = SkuConfigs.getSkuProductItems(SkuListType.ALL);
        SkuListSummary iabItemInfoListSummary = PurchaseController.parseProductList(productItemsJson);

        // 2. get iab product prices for every item of info
        fetchIabPriceInfo(iabItemInfoListSummary, callback, new ItemsLoadCallbackPlain(this, callback));
    }

    /**
     * Promotion variant of loadProSkus: the product list comes from a remote config key, falling
     * back to the bundled promotion list, and results go to ItemsLoadCallbackPromotion.
     */
    public void loadPromotionSkus(ProPromotionActivity.PromotionCallback callback) {
        LicenseManager licenseManager = LicenseManager.getInstance(appContext);
        if (licenseManager.isProOrTestDevice()) {
            if (callback != null) {
                callback.onAlreadyPro();
            }
            return;
        }

        if (callback != null) {
            callback.onSkuLoadStart();
        }

        // 1. fetch info from remote config
        RemoteConfigManager2 remoteConfigManager = RemoteConfigManager2.getInstance();
        ConfigObject remoteConfigResult = remoteConfigManager.getConfigObject("app_ProPromotion_PlayIabProductItems");
        String data;
        // A null config object selects the local app config list; a present object is used through
        // its JSON text.
        if (remoteConfigResult == null) {
            data = ApplicationDelegateManager.instance.appConfig.purchaseConfig.promotionIabProductItems;
        } else {
            data = remoteConfigResult.json.toString();
        }
        SkuListSummary iabItemInfoListSummary = PurchaseController.parseProductList(data);

        // 2. get iab product prices for every item of info
        fetchIabPriceInfo(iabItemInfoListSummary, callback, new ItemsLoadCallbackPromotion(this, callback));
    }

    /**
     * Launches the Play purchase flow for one sku. A null sku is only logged and the callback
     * hears nothing. An existing pro license of any type blocks both branches with
     * onPurchaseSkipped, so a subscriber cannot buy lifetime and the reverse.
     */
    public void startPurchase(Activity activity, ThinkSku skuToPurchase, @NonNull String inappProductSource, PurchaseCallback callback) {
        if (skuToPurchase == null) {
            logger.error("Sku is not loaded, load sku before start purchase!", null);
            return;
        }

        // Only ProSubs goes to the subscription flow; every other sku type, including ProInApp,
        // takes the in-app branch.
        boolean isSub = skuToPurchase.mSkuType == ThinkSku.SkuType.ProSubs;

        // 1. get skuId and priceInfo per sku
        final ThinkSku.PlaySkuDetailInfo skuPriceInfo = skuToPurchase.mPlaySkuDetails;
        final String iabProductId = skuToPurchase.mSkuItemId;

        if (isSub) {
            License license = licenseManager.loadLicense();
            if (license != null && LicenseType.isProLicenseType(license.getLicenseType())) {
                logger.debug("License has already been Pro, skip the purchase action and refresh ui");

                if (callback != null) {
                    callback.onPurchaseSkipped();
                }
                return;
            }

            // 2. pay subscriptions
            logger.debug("Play pay for the iabSubProduct: " + iabProductId);

            HashMap<String, Object> payStartParams = new HashMap<>();
            payStartParams.put("where", "from_upgrade_sub");
            EventTracker.getInstance().trackEvent("iab_sub_pay_start", payStartParams);
            // begin_checkout is sent on both branches, so its where value, from_upgrade_sub here
            // and from_upgrade_pro below, tells the two launches apart.
            HashMap<String, Object> checkoutParams = new HashMap<>();
            checkoutParams.put("where", "from_upgrade_sub");
            EventTracker.getInstance().trackEvent("begin_checkout", checkoutParams);
            billingController.launchSubsPurchase(activity, skuPriceInfo, inappProductSource, new SubsPurchaseListener(this, callback, inappProductSource, skuToPurchase));
        } else {
            // if the user has already purchased, don't allow a second purchase
            License license = licenseManager.loadLicense();
            if (license != null && LicenseType.isProLicenseType(license.getLicenseType())) {
                logger.debug("License has already been Pro, skip the purchase action and refresh ui");

                if (callback != null) {
                    callback.onPurchaseSkipped();
                }
                return;
            }

            // 2. buy in apps
            logger.debug("Play pay for the iabProduct: " + iabProductId);
            HashMap<String, Object> payStartParams = new HashMap<>();
            payStartParams.put("where", "from_upgrade_pro");
            EventTracker.getInstance().trackEvent("iab_inapp_pay_start", payStartParams);
            HashMap<String, Object> checkoutParams = new HashMap<>();
            checkoutParams.put("where", "from_upgrade_pro");
            EventTracker.getInstance().trackEvent("begin_checkout", checkoutParams);
            billingController.launchInAppPurchase(activity, skuPriceInfo, inappProductSource, new InAppPurchaseListener(this, callback, inappProductSource, skuToPurchase));
        }
    }

    //region Google Play system original order flow logic

    public interface SkuLoadCallback {
        /**
         * version is the summary's mCount; skus keep the configured order and leave out items Play
         * returned no price for.
         */
        void onSkuListReady(int version, ArrayList<ThinkSku> skus);

        /**
         * Reached for a null summary, an empty product list, a billing error, or a null or empty
         * price map.
         */
        void onSkuListError(Exception exception);
    }

    /**
     * Prices a configured product list through Play. Config problems fail synchronously through
     * skuCallback; otherwise the query is asynchronous and the anonymous callback builds ThinkSku
     * objects, reports them, then may start an inventory check whose results go to callback.
     */
    public void fetchIabPriceInfo(SkuListSummary iabItemInfoListSummary, final PurchaseCallback callback, @NonNull final SkuLoadCallback skuCallback) {
        if (iabItemInfoListSummary == null) {
            skuCallback.onSkuListError(new IllegalStateException("iabItemInfoListSummary should not be null"));
            return;
        }
        final int remoteConfigVersionCode = iabItemInfoListSummary.mCount;
        final List<ProductItem> iabProductItemList = iabItemInfoListSummary.mProductInfos;
        if (iabProductItemList == null || iabProductItemList.isEmpty()) {
            skuCallback.onSkuListError(new IllegalStateException("iab product info list should not be empty"));
            return;
        }

        // LinkedHashMap keeps the configured order for the result list; if a product id appears
        // twice, the later item replaces the earlier one but keeps its first position.
        final LinkedHashMap<String, ProductItem> productItemConfig = new LinkedHashMap<>();
        for (ProductItem productItem : iabProductItemList) {
            productItemConfig.put(productItem.productId, productItem);
        }

        IabController.MultiProductQueryCallback multiProductQueryCallback = new IabController.MultiProductQueryCallback() {

            @Override
            public void onError(IabController.BillingError error) {
                Exception e = new Exception("BillingError : " + error.name());
                skuCallback.onSkuListError(e);
            }

            @Override
            public void onSuccess(HashMap skuPriceInfos) {
                // A null or empty map fails the whole load even if some items could otherwise be
                // shown.
                if (skuPriceInfos == null) {
                    skuCallback.onSkuListError(new Exception("empty sku PriceInfos"));
                    return;
                }

                if (skuPriceInfos.isEmpty()) {
                    skuCallback.onSkuListError(new Exception("empty sku PriceInfos"));
                    return;
                }
                ArrayList<ThinkSku> skusToShow = new ArrayList<>();
                for (Map.Entry<String, ProductItem> entry : productItemConfig.entrySet()) {
                    String iabProductId = entry.getKey();
                    ProductItem iabProductItem = entry.getValue();
                    // fetch priceInfo for per iabProductId
                    ThinkSku.PlaySkuDetailInfo skuPriceInfo = (ThinkSku.PlaySkuDetailInfo) skuPriceInfos.get(iabProductId);
                    // A product Play did not price is dropped from the list rather than failing
                    // it; the crash report lists every id that did come back, comma separated, for
                    // comparison.
                    if (skuPriceInfo == null) {
                        logger.error("Get null priceInfo from iabProductId: " + iabProductId, null);

                        StringBuilder responseIds = new StringBuilder();
                        Set<Object> keys = skuPriceInfos.keySet();
                        for (Object key : keys) {
                            responseIds.append(key).append(",");
                        }

                        CrashReporter.getInstance().report(new IllegalStateException("Get null priceInfo from iabProductId: "
                                + iabProductId + ", responseId: " + responseIds));
                        continue;
                    }
                    // fill what sku type it is
                    ThinkSku sku = null;
                    // In-app items become lifetime skus with period value 0; subscription items
                    // copy their billing period and, if trialAvailable, their free-trial days.
                    if (iabProductItem instanceof InAppProductItem) {
                        sku = new ThinkSku(ThinkSku.SkuType.ProInApp, iabProductId, skuPriceInfo);
                        sku.mBillingPeriod = new BillingPeriod(BillingPeriod.PeriodType.LIFETIME, 0);
                    } else if (iabProductItem instanceof SubsProductItem) {
                        SubsProductItem subsProductItem = (SubsProductItem) iabProductItem;
                        sku = new ThinkSku(ThinkSku.SkuType.ProSubs, iabProductId, skuPriceInfo);
                        sku.mBillingPeriod = subsProductItem.billingPeriod;
                        if (subsProductItem.trialAvailable) {
                            sku.mSupportFreeTrial = true;
                            sku.mFreeTrialDays = subsProductItem.trialDays;
                        }
                    }
                    // fill per item price for per iabProductId if exist
                    if (sku != null) {
                        // The configured price is the original one; the Play price is compared with
                        // it for the discount shown.
                        double oldPrice = iabProductItem.price;
                        // The threshold avoids dividing by an unset or zero price. Example:
                        // configured 10.0 and Play amount 7.5 give 1 - 7.5 / 10.0 = 0.25.
                        if (oldPrice > 0.001) {
                            sku.mDiscountPercent = 1 - skuPriceInfo.mPriceInfo.mPriceAmount / oldPrice;
                        }
                    }
                    skusToShow.add(sku);
                }

                // The list is delivered before the inventory check below, so showing skus never
                // waits on it.
                skuCallback.onSkuListReady(remoteConfigVersionCode, skusToShow);

                License license = licenseManager.loadLicense();
                // By Java precedence this reads: debug enabled and (no license, or a non-pro
                // license with no saved order info); a null license skips the order-info check.
                if ((license == null || !LicenseType.isProLicenseType(license.getLicenseType()) && purchaseRecorder.loadOrderInfo() == null) && SkuConfigs.isDebugEnabled()) {
                    // Offline, onNotActive is sent even though the sku list was already delivered,
                    // and no inventory query is made.
                    if (!AppUtils.isNetworkAvailable(appContext)) {
                        if (callback != null) {
                            callback.onNotActive();
                        }
                        return;
                    }

                    // elapsedRealtime keeps counting in deep sleep and is not changed by
                    // wall-clock adjustments, so the listener's elapsed-time math stays
                    // consistent.
                    final long currentStartTime = SystemClock.elapsedRealtime();
                    // Query the inventory to pick up an existing purchase
                    IabController.ProductQueryCallback productQueryCallback = new IabInventoryListener(PurchaseLicenseController.this, currentStartTime, callback);
                    billingController.queryProductPrice(productQueryCallback);
                }
            }
        };

        // The whole configured list, duplicates included, is sent; the map built above only
        // decides result order and item lookup.
        billingController.queryMultipleProductPrices(iabProductItemList, multiProductQueryCallback);
    }

    //endregion

    public void startUpgrade(FragmentActivity activity, ThinkSku sku, @NonNull String productSource, final PurchaseCallback callback) {
        // Entry point for the upgrade button. Offline, only onNotActive is sent, before the click
        // is even tracked.
        if (!AppUtils.isNetworkAvailable(appContext)) {
            if (callback != null) {
                callback.onNotActive();
            }
            return;
        }

        // track send user click upgrade button.
        EventTracker.getInstance().trackEvent("click_upgrade_button", EventTracker.ParamsBuilder.of("start_purchase_iab_pro"));
        if (sku != null) {
            // In debug mode the purchase is preceded by an inventory query whose InventoryCallback
            // carries the sku, activity and source; otherwise the purchase starts at once.
            if (SkuConfigs.isDebugEnabled()) {
                if (callback != null) {
                    callback.onPurchaseLaunch();
                }

                final long currentStartTime = SystemClock.elapsedRealtime();
                IabController.ProductQueryCallback productQueryCallback = new InventoryCallback(PurchaseLicenseController.this, currentStartTime, callback, sku, activity, productSource);
                billingController.queryProductPrice(productQueryCallback);
            } else {
                startPurchase(activity, sku, productSource, callback);
            }
        }
    }

    /**
     * The purchase callback to notify ui when any action complete
     */
    public interface PurchaseCallback {
        /**
         * Within this class, only onAlreadyPro, onSkuLoadStart, onPurchaseSkipped,
         * onPurchaseVerifying, onNotActive and onPurchaseLaunch are called directly.
         */
        void onAlreadyPro();

        void onPurchaseSkipped();

        void onSkuLoaded();

        void onInventoryLoaded();

        void onDismiss();

        void onPurchaseVerifying();

        void onSkuLoadStart();

        void onPurchaseComplete();

        void onPurchaseCanceled();

        void onPurchaseFailed();

        void onRestoreComplete();

        void onRestoreStart();

        void onNotActive(); // 网络不可用

        void onSkusLoaded(int versionCode, ArrayList<ThinkSku> skusToShow);

        void onSkuLoadError(int skuLoadErrorMessageRes, String errorMessage);

        void onPurchaseLaunch();

        void onRestoreFailed();
    }

}
