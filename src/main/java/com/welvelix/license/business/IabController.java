/*
 * Wraps a Play Billing client for subscription and in-app purchases. setupState moves from Inited
 * to SettingUp in startSetup, then to SetupSucceeded or SetupFailed from the connection result,
 * and to Disposed in dispose. Price queries read this state and either run now, park their
 * callback until setup succeeds, or fail at once. Before a purchase, the advertising id and
 * Firebase user id are fetched through DeviceIdFetcher on a background thread when they are not
 * already known. The billing flow is then tagged with an account id and a profile id built from
 * those ids. Query errors and multi-product results are posted to the main thread through
 * mainHandler.
 */
package com.welvelix.license.business;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.welvelix.license.business.model.IabItemInfos$IabProductItemType;
import com.welvelix.license.business.model.ThinkSku;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.admob.PurchaseAcknowledger;
import callback.PurchasesUpdatedDispatcher;
import callback.RemoteConfigResult;
import app.log2.DeviceIdProvider;
import app.log2.Logger;
import ads.max.AdEventInfo;
import billing.InventoryResult;
import license.ProductItem;

public final class IabController {
    public static final Logger logger = new Logger(Logger.buildTag(""));
    public final Context appContext;
    public String deviceId;
    public BillingClient billingClient;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HashMap productMap = new HashMap<>();
    public final IabConfig iabConfig;
    /**
     * volatile so that a write from the setup listener is seen by query methods called on any
     * thread.
     */
    public volatile SetupState setupState;
    /**
     * Parked by queryProductPrice while setup is running. After setup succeeds it is run and then
     * cleared; if setup fails it is told the setup error.
     */
    public ProductQueryCallback pendingPriceCallback;
    /**
     * Consumed together with pendingConsumeCallback once setup succeeds, but only when both are
     * set. dispose clears both.
     */
    public Purchase pendingPurchase;
    /**
     * Set before each billing flow launch and cleared again if the launch itself is refused.
     */
    public PurchaseListener purchaseListener;
    public ConsumeCallback pendingConsumeCallback;
    /**
     * Null or empty means unknown. Purchases then fetch the ids first, and getDeveloperId falls
     * back to the device id.
     */
    public String advertisingId;
    /**
     * Parked together with pendingMultiCallback by queryMultipleProductPrices during setup. A
     * later call replaces the earlier pair, so only the last one runs.
     */
    public List<ProductItem> pendingQueryItems;
    public MultiProductQueryCallback pendingMultiCallback;

    /**
     * Only builds the client; no connection is made until startSetup, so price queries made before
     * then are parked. Every context stored here is the application context, which does not keep
     * an activity alive.
     */
    public IabController(Context ctx, String base64EncodedPublicKey) {
        this.appContext = ctx.getApplicationContext();

        Context ctx2 = ctx.getApplicationContext();
        IabConfig builder = new IabConfig();
        builder.publicKey = null;
        builder.context = ctx2.getApplicationContext();
        builder.publicKey = base64EncodedPublicKey;
        this.iabConfig = builder;
        PurchasesUpdatedDispatcher purchasesUpdatedListener =
                new PurchasesUpdatedDispatcher(this, 9);
        Context ctx3 = ctx.getApplicationContext();
        BillingClient.Builder builder2 = BillingClient.newBuilder(ctx3);

        builder2.setListener(purchasesUpdatedListener);
        // The billing library's build throws unless enablePendingPurchases was called on the
        // builder first.
        builder2.enablePendingPurchases();
        this.billingClient = builder2.build();
        this.setupState = SetupState.Inited;

    }

    /**
     * The consume listener is built before the token check. A null token throws
     * IllegalArgumentException before anything is sent.
     */
    public final void consumePurchase(@NonNull Purchase purchase, @NonNull ConsumeCallback consumeCallback) {
        RemoteConfigResult consumeResponse1 = new RemoteConfigResult(11, consumeCallback, purchase);
        String token = purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        } else {
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
            BillingClient clientObject = this.billingClient;

            // A client that is not connected answers SERVICE_DISCONNECTED to the listener.
            clientObject.consumeAsync(params, consumeResponse1);
        }
    }

    /**
     * Ends the connection and drops the client only when the client is ready. In every case the
     * state becomes Disposed, so later price queries fail at once with Misc. The parked
     * single-price callback, purchase and consume callback are cleared.
     */
    public final void dispose() {
        if (this.billingClient != null && this.billingClient.isReady()) {
            this.billingClient.endConnection();
            this.billingClient = null;
        }

        this.setupState = SetupState.Disposed;
        this.pendingPriceCallback = null;
        this.pendingPurchase = null;
        this.pendingConsumeCallback = null;
    }

    /**
     * Launches at once when the advertising id is known and deviceId is set. Otherwise it fetches
     * both ids on a new thread. The fetch callback arrives on the main thread, stores the ids and
     * launches the flow whether or not the advertising id was found.
     */
    public final void launchSubsPurchase(Activity activity, @NonNull ThinkSku.PlaySkuDetailInfo skuDetails, @NonNull String sceneIdTrack, PurchaseListener purchaseListener) {
        if (this.advertisingId != null && !this.advertisingId.isEmpty() && this.deviceId != null) {
            this.launchSubsPurchaseFlow(activity, skuDetails, sceneIdTrack, purchaseListener);
        } else {
            DeviceIdFetcher fetcher = DeviceIdFetcher.getInstance();
            DeviceIdFetcher.IdFetchCallback callback = new DeviceIdFetcher.IdFetchCallback() {
                @Override
                public void onFetchSuccess(@NonNull String adId, String deviceId) {
                    IabController.logger.debug("pay_subs_product onFetchGaid Success");
                    IabController.this.advertisingId = adId;
                    IabController.this.deviceId = deviceId;
                    IabController.this.launchSubsPurchaseFlow(activity, skuDetails, sceneIdTrack, purchaseListener);
                }

                @Override
                public void onFetchFailure(String deviceId) {
                    IabController.logger.error("pay_subs_product onFetchGaidFailure", null);
                    // A null Firebase id keeps the one already stored rather than overwriting it.
                    if (deviceId != null) {
                        IabController.this.deviceId = deviceId;
                    }

                    IabController.this.launchSubsPurchaseFlow(activity, skuDetails, sceneIdTrack, purchaseListener);
                }
            };
            // Fetch the ids on a background thread
            new Thread(() -> fetcher.fetchIds(this.appContext, callback)).start();
        }

    }

    /**
     * The account id comes from getDeveloperId and the profile id from buildTrackingId, so the ids
     * should be in place before this runs. Any response code other than 0 (OK) means the flow did
     * not open: the listener gets that code and is dropped at once. An OK launch leaves the
     * listener stored.
     */
    public final void launchSubsPurchaseFlow(Activity activity, @NonNull ThinkSku.PlaySkuDetailInfo skuDetails, @NonNull String sceneIdTrack, PurchaseListener purchaseListener) {

        this.purchaseListener = purchaseListener;
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        SkuDetails billingClientSkuDetails = skuDetails.mSkuDetails;
        builder.setSkuDetails(billingClientSkuDetails);
        builder.setObfuscatedAccountId(this.getDeveloperId());
        builder.setObfuscatedProfileId(this.buildTrackingId(sceneIdTrack));

        BillingResult result = this.billingClient.launchBillingFlow(activity, builder.build());
        logger.debug("Play pay result : " + result.getResponseCode());
        int responseCode = result.getResponseCode();
        if (responseCode != 0) {
            purchaseListener.onPurchaseFailure(responseCode);
            this.purchaseListener = null;
        }

    }

    /**
     * Same steps as launchSubsPurchaseFlow. The SKU details passed in decide whether this buys a
     * subscription or an in-app product.
     */
    public final void launchInAppPurchaseFlow(Activity activity, @NonNull ThinkSku.PlaySkuDetailInfo skuDetails, @NonNull String sceneIdTrack, PurchaseListener purchaseListener) {
        this.purchaseListener = purchaseListener;
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        SkuDetails billingClientSkuDetails = skuDetails.mSkuDetails;
        builder.setSkuDetails(billingClientSkuDetails);
        builder.setObfuscatedAccountId(this.getDeveloperId());
        builder.setObfuscatedProfileId(this.buildTrackingId(sceneIdTrack));

        BillingResult result = this.billingClient.launchBillingFlow(activity, builder.build());
        int responseCode = result.getResponseCode();
        logger.debug("Play pay result : " + responseCode);
        if (responseCode != 0) {
            purchaseListener.onPurchaseFailure(responseCode);
            this.purchaseListener = null;
        }
    }

    /**
     * Same id check and background fetch as launchSubsPurchase, but it ends in
     * launchInAppPurchaseFlow.
     */
    public final void launchInAppPurchase(Activity activity, @NonNull ThinkSku.PlaySkuDetailInfo sku, @NonNull String sceneIdTrack, PurchaseListener listener) {
        if (this.advertisingId != null && !this.advertisingId.isEmpty() && this.deviceId != null) {
            this.launchInAppPurchaseFlow(activity, sku, sceneIdTrack, listener);
        } else {
            DeviceIdFetcher fetcher = DeviceIdFetcher.getInstance();
            DeviceIdFetcher.IdFetchCallback callback = new DeviceIdFetcher.IdFetchCallback() {
                @Override
                public void onFetchSuccess(@NonNull String adId, String deviceId) {
                    IabController.logger.debug("pay_inapp_product onFetchGaidSuccess");
                    IabController.this.advertisingId = adId;
                    IabController.this.deviceId = deviceId;
                    IabController.this.launchInAppPurchaseFlow(activity, sku, sceneIdTrack, listener);
                }

                @Override
                public void onFetchFailure(String deviceId) {
                    IabController.logger.error("pay_inapp_product onFetchGaidFailure", null);
                    if (deviceId != null) {
                        IabController.this.deviceId = deviceId;
                    }

                    IabController.this.launchInAppPurchaseFlow(activity, sku, sceneIdTrack, listener);
                }
            };
            // Fetch the ids on a background thread
            new Thread(() -> fetcher.fetchIds(this.appContext, callback)).start();
        }

    }

    /**
     * Splits the ids by type: INAPP items go to the in-app list and every other type to the
     * subscription list. For example, items a (INAPP), b and c (SUBS) give in-app [a] and subs [b,
     * c]. Both parameter sets are always built, in-app first, even when one list is empty.
     */
    public final void queryMultipleProducts(@NonNull List<ProductItem> items, @NonNull MultiProductQueryCallback callback) {
        ArrayList subsProductIds = new ArrayList<>();
        ArrayList inAppProductIds = new ArrayList<>();
        for (ProductItem item : items) {
            IabItemInfos$IabProductItemType type = item.getItemType();
            IabItemInfos$IabProductItemType inAppType = IabItemInfos$IabProductItemType.INAPP;
            String productId = item.productId;
            if (type == inAppType) {
                inAppProductIds.add(productId);
                continue;
            }
            subsProductIds.add(productId);
        }
        ArrayList paramsList = new ArrayList<>();
        ArrayList resultList = new ArrayList<>();
        ArrayList inAppSkus = new ArrayList<>(inAppProductIds);
        SkuDetailsParams inAppParams = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(inAppSkus).build();
        paramsList.add(inAppParams);
        ArrayList subsSkus = new ArrayList<>(subsProductIds);
        SkuDetailsParams subsParams = SkuDetailsParams.newBuilder().setType("subs").setSkusList(subsSkus).build();
        paramsList.add(subsParams);
        // Only the first query is started here. The remaining params go to SkuDetailsCollector,
        // which starts the next one from each response, so the queries run one after another
        // rather than at the same time.
        ArrayList remainingParams = new ArrayList<>(paramsList);
        if (remainingParams.size() > 0) {
            SkuDetailsParams firstParams = (SkuDetailsParams) remainingParams.get(0);
            remainingParams.remove(0);
            BillingClient client = this.billingClient;
            // dispose can leave the client null. In that case the caller still gets an answer,
            // Misc, on the main thread.
            if (client == null) {
                this.mainHandler.post(() -> callback.onError(BillingError.Misc));
            } else {
                // The params still to be queried are handed to the listener
                client.querySkuDetailsAsync(firstParams, new SkuDetailsCollector(callback, resultList, remainingParams));
            }
        }
    }

    /**
     * Runs the query now only after setup has succeeded. During Inited or SettingUp, the items and
     * callback wait for startSetup's success. After failure or dispose, the callback gets Misc on
     * the main thread.
     */
    public final void queryMultipleProductPrices(@NonNull List<ProductItem> items, @NonNull MultiProductQueryCallback callback) {
        if (this.setupState != SetupState.SetupFailed && this.setupState != SetupState.Disposed) {
            if (this.setupState == SetupState.Inited || this.setupState == SetupState.SettingUp) {
                logger.debug("IabHelper is not setup, do query Multiple Iab Products after setup complete");
                this.pendingQueryItems = items;
                this.pendingMultiCallback = callback;
            } else if (this.setupState == SetupState.SetupSucceeded) {
                queryMultipleProducts(items, callback);
            }

        } else {
            logger.error("queryPrice failed, mIabClientState: " + this.setupState, null);
            this.mainHandler.post(() -> callback.onError(BillingError.Misc));
        }
    }


    /**
     * Same state handling as queryMultipleProductPrices, but for the single subscription query. A
     * second call during setup replaces the parked callback.
     */
    public final void queryProductPrice(@NonNull ProductQueryCallback callback) {
        if (this.setupState != SetupState.SetupFailed && this.setupState != SetupState.Disposed) {
            if (this.setupState == SetupState.Inited || this.setupState == SetupState.SettingUp) {
                logger.debug("IabHelper is not setup, do query after setup complete");
                this.pendingPriceCallback = callback;
            } else if (this.setupState == SetupState.SetupSucceeded) {
                this.querySubsPrice(callback);
            }

        } else {
            logger.error("queryPrice failed, mIabClientState: " + this.setupState, null);
            this.mainHandler.post(() -> callback.onError(BillingError.Misc));
        }
    }

    /**
     * Asks Play for the user's owned subscription purchases. The response goes to an AdEventInfo
     * built with this controller, the callback and the client.
     */
    public final void querySubsPrice(@NonNull final ProductQueryCallback callback) {

        BillingClient client = this.billingClient;
        if (client == null) {
            this.mainHandler.post(() -> callback.onError(BillingError.Misc));
        } else {
            QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
            client.queryPurchasesAsync(queryParams, new AdEventInfo(this, callback, client));
        }
    }


    @NonNull
    public final String getDeveloperId() {
        // For example, advertising id 1234 gives adid-1234. With no advertising id it uses dcid-
        // followed by the app's device id, so the prefix is always present.
        String prefix = (this.advertisingId != null && !this.advertisingId.isEmpty()) ? "adid-" + this.advertisingId : "dcid-" + DeviceIdProvider.getDeviceId(this.appContext);
        return prefix;
    }

    @NonNull
    public final String buildTrackingId(@NonNull String sceneIdTrack) {
        // String concatenation turns a null deviceId into the text null instead of throwing.
        String deviceId = "" + this.deviceId;
        String sceneIdTrackOriginalValue = "" + sceneIdTrack;
        String logMessage = "sceneIdTrackOriginalValue: " + sceneIdTrackOriginalValue;
        logger.debug(logMessage);
        // Only the scene part is cut, to 29 characters. For example, deviceId abc and a
        // 40-character scene give abc; followed by the scene's first 29 characters.
        if (sceneIdTrackOriginalValue.length() > 29) {
            sceneIdTrackOriginalValue = sceneIdTrackOriginalValue.substring(0, 29);
        }

        String payProfileTrackIds = deviceId + ";" + sceneIdTrackOriginalValue;
        logger.debug("payProfileTrackIds: " + payProfileTrackIds);
        return payProfileTrackIds;
    }


    /**
     * Does nothing without a client, as after dispose. The id fetch and the billing connection
     * start together and do not wait for each other, so a purchase launched right after setup may
     * still fetch the ids itself.
     */
    public final void startSetup() {
        if (this.billingClient != null) {
            logger.debug("start IabHelper");
            this.setupState = SetupState.SettingUp;

            DeviceIdFetcher fetcher = DeviceIdFetcher.getInstance();
            DeviceIdFetcher.IdFetchCallback callback = new DeviceIdFetcher.IdFetchCallback() {
                @Override
                public void onFetchSuccess(@NonNull String adId, String deviceId) {
                    IabController.logger.debug("startIabClient onFetchGaidSuccess");
                    IabController.this.advertisingId = adId;
                    IabController.this.deviceId = deviceId;
                }

                @Override
                public void onFetchFailure(String deviceId) {
                    IabController.logger.error("startIabClient onFetchGaidFailure", null);
                    // Unlike the purchase paths, this stores the Firebase id even when it is null.
                    IabController.this.deviceId = deviceId;
                }
            };
            // Fetch the ids on a background thread
            new Thread(() -> fetcher.fetchIds(this.appContext, callback)).start();

            try {
                this.billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

                        logger.info("Setup finished.");
                        // Response codes follow BillingClient.BillingResponseCode: 0 is OK, 2 is
                        // SERVICE_UNAVAILABLE and 3 is BILLING_UNAVAILABLE. Any other failure maps
                        // to Misc.
                        int result = billingResult.getResponseCode();
                        if (result != 0) {
                            logger.error("Problem setting up in-app billing: " + result, null);
                            setupState = SetupState.SetupFailed;
                            BillingError error = BillingError.Misc;

                            if (result == 3) {
                                error = BillingError.BillingUnavailable;
                            } else if (result == 2) {
                                error = BillingError.ServiceUnavailable;
                            }


                            // The parked single-price callback is told the mapped error on the
                            // main thread.
                            if (pendingPriceCallback != null) {
                                ProductQueryCallback failedCallback = pendingPriceCallback;
                                BillingError setupError = error;
                                mainHandler.post(() -> failedCallback.onError(setupError));
                            }

                        } else {
                            // If dispose dropped the client while the connection was being made,
                            // the state stays Disposed and nothing parked runs.
                            if (billingClient == null) {
                                return;
                            }

                            // Set before the parked work runs, so any price query made from here
                            // on runs at once instead of being parked.
                            setupState = SetupState.SetupSucceeded;
                            // Parked work runs in a fixed order: the multi-product query, then the
                            // single subscription query, then the consume. The single-price and
                            // consume fields are cleared once handed off.
                            if (pendingQueryItems != null && pendingMultiCallback != null) {
                                logger.debug("To Query Multiple Iab Products Price");
                                queryMultipleProducts(pendingQueryItems, pendingMultiCallback);
                            }
                            if (pendingPriceCallback != null) {

                                querySubsPrice(pendingPriceCallback);
                                pendingPriceCallback = null;


                            }

                            if (pendingPurchase != null && pendingConsumeCallback != null) {

                                consumePurchase(pendingPurchase, pendingConsumeCallback);
                                pendingPurchase = null;
                                pendingConsumeCallback = null;


                            }

                        }
                    }

                    // No reconnect is attempted here, and setupState keeps its value after a
                    // disconnect.
                    @Override
                    public void onBillingServiceDisconnected() {
                        logger.debug("The BillingService is Disconnected.");
                    }
                });


            } catch (Exception e) {
                // A throwing startConnection leaves the state SetupFailed, so later price queries
                // get Misc at once.
                logger.error("IabHelper setup :", e);
                this.setupState = SetupState.SetupFailed;
            }

        }

    }

    /** Acknowledges the purchases of these tokens that Play has not had acknowledged yet. */
    public final void acknowledgePurchases(List<String> purchaseTokens) {
        BillingClient client = this.billingClient;
        if (client == null) {
            return;
        }
        // Sends one acknowledge request per token, each with its own listener holding that token.
        // An empty list sends nothing.
        for (String purchaseToken : purchaseTokens) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
            client.acknowledgePurchase(params, new PurchaseAcknowledger(purchaseToken));
        }
    }

    /** The app's billing settings: the context and the Play licensing public key. */
    public static final class IabConfig {
        public Context context;
        public String publicKey;
    }

    /**
     * Collects the SKU details of the queued queries (in-app, then subscriptions) and tells the
     * callback the details of each product id, with its price.
     */
    public final class SkuDetailsCollector implements SkuDetailsResponseListener {
        public final MultiProductQueryCallback callback;
        /**
         * Details from every response so far, in the order the responses arrived.
         */
        public final ArrayList<SkuDetails> results;
        /**
         * Queries still to run. Each response removes the next one, so the collector itself
         * carries the chain.
         */
        public final ArrayList<SkuDetailsParams> remainingParams;

        public SkuDetailsCollector(MultiProductQueryCallback callback, ArrayList<SkuDetails> results, ArrayList<SkuDetailsParams> remainingParams) {
            this.callback = callback;
            this.results = results;
            this.remainingParams = remainingParams;
        }

        @Override
        public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
            // A failed response stops the chain. The callback gets Misc on the main thread and the
            // results gathered so far are dropped.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                logger.error("Query sku details failed, responseCode: " + billingResult.getResponseCode(), null);
                mainHandler.post(() -> callback.onError(BillingError.Misc));
                return;
            }
            if (list != null) {
                results.addAll(list);
            }
            BillingClient client = billingClient;
            // If the client was dropped mid-chain, the products gathered so far are reported as a
            // success.
            if (!remainingParams.isEmpty() && client != null) {
                SkuDetailsParams nextParams = remainingParams.remove(0);
                client.querySkuDetailsAsync(nextParams, this);
                return;
            }
            // Keyed by SKU, so a SKU returned twice keeps the later details. Prices are converted
            // from micros: 1990000 micros gives 1.99, stored next to the formatted price and the
            // currency code.
            HashMap<String, ThinkSku.PlaySkuDetailInfo> products = new HashMap<>();
            for (SkuDetails details : results) {
                ThinkSku.PriceInfo priceInfo = new ThinkSku.PriceInfo(details.getPrice(),
                        details.getPriceAmountMicros() / 1000000.0, details.getPriceCurrencyCode());
                products.put(details.getSku(), new ThinkSku.PlaySkuDetailInfo(priceInfo, details));
            }
            mainHandler.post(() -> callback.onSuccess(products));
        }
    }

    /**
     * Inited is set by the constructor and SettingUp by startSetup. SetupSucceeded or SetupFailed
     * comes from the connection result, and Disposed from dispose at any point.
     */
    public enum SetupState {
        Inited,
        SettingUp,
        SetupFailed,
        SetupSucceeded,
        Disposed
    }

    /**
     * Setup maps response code 2 to ServiceUnavailable and 3 to BillingUnavailable. Every other
     * setup failure, and every query failure raised in this class, is Misc.
     */
    public enum BillingError {
        ServiceUnavailable,
        BillingUnavailable,
        Misc
    }

    public interface ProductQueryCallback {

        void onSuccess(InventoryResult inventoryResult);

        void onError(BillingError billingError);
    }

    public interface MultiProductQueryCallback {

        void onSuccess(HashMap products);

        void onError(BillingError billingError);
    }


    public interface PurchaseListener {
        void onPurchaseSuccess(Purchase purchase);

        void onPurchaseFailure(int errorCode);
    }

    public interface ConsumeCallback {
    }

    public interface IabCallback {
    }
}
