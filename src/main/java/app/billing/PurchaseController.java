/*
 * Coordinates purchase work on top of the shared PurchaseApiClient: it parses the server's product
 * list JSON into product items, keeps the last in-app order as a JSON string in a preference
 * store, and runs server calls away from the caller. Tracking a purchase hands a TrackPurchaseTask
 * to a new thread, which uses this controller's apiClient and profileStore. The two query tasks
 * build on BaseAsyncTask and report through small callback interfaces, mapping any failure to
 * onFailure. The controller itself is a lazily created singleton that, like the client, keeps only
 * the application context.
 */
package app.billing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.welvelix.license.business.DeviceIdFetcher;
import com.welvelix.license.business.exception.ThinkAccountApiException;
import com.welvelix.license.business.model.BillingPeriod;
import com.welvelix.license.business.model.PaymentMethod;
import com.welvelix.license.business.model.SkuListSummary;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import order.BackupOrderInfo;

import app.log2.Logger;
import common.PreferenceStore;

import license.InAppProductItem;
import license.ProSubscriptionLicense;
import license.ProductItem;
import license.SubsProductItem;

import asynctask.BaseAsyncTask;

public final class PurchaseController {
    public static final Logger LOG = new Logger("ThinkPurchaseController");

    private static final String ProfileName_PurchaseProfile = "PurchaseProfile";
    /**
     * Preference key under which saveOrderInfo writes and loadOrderInfo reads the order JSON.
     */
    public static final String PrefName_PRO_INAPP_ORDER = "pro_inapp_order_info";

    public static PurchaseController instance;

    public final Context context;

    /**
     * Preference store named PurchaseProfile; TrackPurchaseTask also writes its tracked flag here.
     */
    public final PreferenceStore profileStore;
    public final PurchaseApiClient apiClient;

    /**
     * As with the client's getInstance, only the first caller's context is used.
     */
    public static PurchaseController getInstance(Context context) {
        if (instance == null) {
            synchronized (PurchaseController.class) {
                if (instance == null) {
                    instance = new PurchaseController(context);
                }
            }
        }
        return instance;
    }

    public PurchaseController(Context context) {
        this.context = context.getApplicationContext();
        this.profileStore = new PreferenceStore(ProfileName_PurchaseProfile);
        this.apiClient = PurchaseApiClient.getInstance(this.context);
    }

    /**
     * Turns one product entry into a SubsProductItem or InAppProductItem, or returns null when the
     * entry cannot be used. A missing iab_item_type or product_item_id, an unknown item type, or
     * an unparsable subscription period all give null and are logged instead of thrown, so one bad
     * entry does not stop the list parse.
     */
    public static ProductItem parseProduct(JSONObject productJson) {
        Logger logger = LOG;
        try {
            String iabItemType = productJson.getString("iab_item_type");
            String productItemId = productJson.getString("product_item_id");
            // discount_percent is optional and defaults to zero.
            double discountPercent = productJson.optDouble("discount_percent", 0.0f);

            if ("subs".equalsIgnoreCase(iabItemType)) {
                // The period string is trimmed before parsing; a missing key throws and yields
                // null, and a value that BillingPeriod cannot parse also yields null.
                BillingPeriod duration = BillingPeriod.parse(productJson.getString("subscription_period").trim());
                if (duration == null) {
                    return null;
                }
                SubsProductItem productItem = new SubsProductItem(productItemId, discountPercent);
                productItem.billingPeriod = duration;
                // trialDays is set only when support_free_trial is true, and then free_trial_days
                // becomes required: a product that claims a trial without a day count is dropped
                // as a whole.
                boolean freeTrial = productJson.optBoolean("support_free_trial");
                productItem.trialAvailable = false;
                if (freeTrial) {
                    productItem.trialAvailable = true;
                    productItem.trialDays = productJson.getInt("free_trial_days");
                }
                return productItem;
            } else if ("".equalsIgnoreCase(iabItemType)) {
                return new InAppProductItem(productItemId, discountPercent);
            } else {
                logger.e("Unknown iabItemType: " + iabItemType, null);
                return null;
            }
        } catch (JSONException e) {
            logger.e(null, e);
            return null;
        }
    }

    /**
     * Builds a SkuListSummary from the server's product list response. Returns null for null
     * input, for a missing iab_product_items array or recommended_iab_item_id, and for any element
     * that is not a JSON object; entries that parseProduct rejects are skipped instead.
     */
    public static SkuListSummary parseProductList(String responseString) {
        if (responseString == null) return null;
        ArrayList<ProductItem> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            JSONArray iabProductItemArray = jsonObject.getJSONArray("iab_product_items");
            String recommendedItemId = jsonObject.getString("recommended_iab_item_id");
            boolean combined = jsonObject.optBoolean("show_unit_price", false);
            BillingPeriod.PeriodType periodType = BillingPeriod.PeriodType.DAY;
            if (combined) {
                // The unit price period is only matched here; the result is not applied to the items.
                String perPeriod = jsonObject.optString("unit_price_period");
                int hashCode = perPeriod.hashCode();
                if (hashCode == 100) {
                    if (perPeriod.equals("")) {
                    }
                } else if (hashCode == 109) {
                    if (perPeriod.equals("")) {
                    }
                } else if (hashCode == 119) {
                    if (perPeriod.equals("")) {
                    }
                } else if (hashCode == 121) {
                    if (perPeriod.equals("")) {
                    }
                }
            }
            // The recommended index stays 0 when no product id matches; the match ignores case,
            // and if several items match, the last one wins.
            int recommendIndex = 0;
            for (int i = 0, size = iabProductItemArray.length(); i < size; i++) {
                JSONObject productJson = iabProductItemArray.getJSONObject(i);
                ProductItem productItem = parseProduct(productJson);
                if (productItem != null) {
                    list.add(productItem);
                    if (!TextUtils.isEmpty(recommendedItemId) && productItem.productId.equalsIgnoreCase(recommendedItemId)) {
                        recommendIndex = i;
                    }
                }
            }
            SkuListSummary productItemList = new SkuListSummary(list, recommendIndex);
            return productItemList;
        } catch (JSONException e) {
            LOG.e(null, e);
            return null;
        }
    }

    /**
     * Overwrites any previously saved order with this one's order id, product id and purchase
     * token; orderInfo must not be null.
     */
    public final void saveOrderInfo(BackupOrderInfo orderInfo) {
        String orderId = orderInfo.orderId;
        String productItemId = orderInfo.productId;
        String paymentId = orderInfo.purchaseToken;
        // org.json leaves out a key whose value is null, so an order saved with a null field
        // cannot be read back, and loadOrderInfo returns null for it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id", orderId);
            jsonObject.put("iab_product_item_id", productItemId);
            jsonObject.put("payment_id", paymentId);
            profileStore.putString(context, PrefName_PRO_INAPP_ORDER, jsonObject.toString());
        } catch (JSONException e) {
            LOG.e(null, e);
        }
    }

    /**
     * Rebuilds the order written by saveOrderInfo, or returns null when nothing was saved or the
     * stored JSON lacks any of the three keys.
     */
    public final BackupOrderInfo loadOrderInfo() {
        BackupOrderInfo orderInfo = null;
        String orderInfoJsonString = profileStore.getString(context, PrefName_PRO_INAPP_ORDER, null);
        if (orderInfoJsonString != null) {
            try {
                JSONObject jsonObject = new JSONObject(orderInfoJsonString);
                String orderId = jsonObject.getString("order_id");
                String iabProductItemId = jsonObject.getString("iab_product_item_id");
                String paymentId = jsonObject.getString("payment_id");
                orderInfo = new BackupOrderInfo();
                orderInfo.productId = iabProductItemId;
                orderInfo.orderId = orderId;
                orderInfo.purchaseToken = paymentId;
            } catch (JSONException e) {
                LOG.e(null, e);
            }
        }
        return orderInfo;
    }

    /**
     * Each call starts a new plain thread, so the callback runs on that thread rather than the
     * caller's; callers that touch the UI must switch back themselves.
     */
    public final void trackPurchase(@NonNull final PaymentMethod paymentMethod, @NonNull final String orderId, @NonNull final String payKey, final TrackCallback callback) {
        Thread thread = new Thread(new TrackPurchaseTask(this, paymentMethod, orderId, payKey, callback));
        thread.start();
    }

    public interface TrackCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Receives the outcome of the lifetime query: onResult with the server's flag, or onFailure
     * when there was no result.
     */
    public interface LifetimeCallback {
        void onResult(boolean isActive);

        void onFailure();
    }

    /**
     * Runs the lifetime purchase query through BaseAsyncTask and passes the answer to a callback
     * that the constructor requires.
     */
    public static final class QueryLifetimeTask extends BaseAsyncTask<Void, Void, PurchaseApiClient.LifetimeResult> {

        @SuppressLint("StaticFieldLeak")
        @NonNull
        public final Context context;
        @NonNull
        public final String packageName;
        @NonNull
        public final String productId;
        @NonNull
        public final String token;
        @NonNull
        public final LifetimeCallback callback;

        public QueryLifetimeTask(@NonNull Context context, @NonNull String packageName, @NonNull String billingProductId, @NonNull String token, @NonNull LifetimeCallback callback) {
            this.context = context;
            this.packageName = packageName;
            this.productId = billingProductId;
            this.token = token;
            this.callback = callback;
        }

        @Override
        public final PurchaseApiClient.LifetimeResult runInBackground(Void[] voids) {
            try {
                PurchaseApiClient apiClient = PurchaseApiClient.getInstance(context);
                return apiClient.queryLifetimePurchase(packageName, productId, token);
            } catch (ThinkAccountApiException e) {
                PurchaseController.LOG.e("runInBackground " + e.getMessage(), null);
                return null;
            }
        }

        @Override
        public final void onResult(PurchaseApiClient.LifetimeResult result) {
            final LifetimeCallback callback = this.callback;
            if (result == null) {
                callback.onFailure();
            }
            else {
                callback.onResult(result.isActive);
            }
        }
    }

    public interface SubscriptionCallback {
        void onSuccess(ProSubscriptionLicense license);

        void onFailure();
    }

    /**
     * Runs the subscription query through BaseAsyncTask and reports the license or a failure to an
     * optional callback.
     */
    public static final class QuerySubscriptionTask extends BaseAsyncTask<Void, Void, ProSubscriptionLicense> {

        @SuppressLint("StaticFieldLeak")
        public final Context context;
        public final String packageName;
        public final String subscriptionProductId;
        public final String purchaseToken;
        /**
         * Set after construction; if it is still null when onResult runs, the outcome is silently
         * dropped.
         */
        public SubscriptionCallback callback;

        public QuerySubscriptionTask(Context context, String packageName, String subscriptionProductId, String purchaseToken) {
            this.context = context.getApplicationContext();
            this.packageName = packageName;
            this.subscriptionProductId = subscriptionProductId;
            this.purchaseToken = purchaseToken;
        }

        @Override
        public final ProSubscriptionLicense runInBackground(Void[] voids) {
            ProSubscriptionLicense purchase = null;
            Context context = this.context;
            try {
                PurchaseApiClient purchaseApiClient = PurchaseApiClient.getInstance(context);
                // The advertising id is looked up inside runInBackground, together with the query,
                // rather than by the code that creates the task.
                purchase = purchaseApiClient.querySubscriptionPurchase(this.packageName, this.subscriptionProductId, this.purchaseToken, DeviceIdFetcher.getInstance().getAdvertisingId(context));
            } catch (ThinkAccountApiException | IOException e) {
                // Both wrapped API errors and raw IOException from the query end here, leaving
                // purchase null so that onResult reports failure.
                LOG.e(null, e);
            }
            return purchase;
        }

        @Override
        public final void onStart() {

        }

        @Override
        public final void onResult(ProSubscriptionLicense license) {

            final SubscriptionCallback callback = this.callback;
            if (callback == null) {
                return;
            }

            if (license == null) {
                callback.onFailure();
            }
            else {
                callback.onSuccess(license);
            }
        }
    }

}
