/*
 * Runs one of two deferred tasks chosen by taskType, casting the four constructor arguments to the
 * types that task needs. Type 0 finishes a billing purchase. It verifies the purchase signature
 * and reports success or failure to the listener. For a verified order not yet recorded in the
 * purchase_track_history_config preferences, it estimates revenue from the cached SKU details and
 * remote config, sends estimate events and revenue data to every tracker, and stores the order
 * time. Any other type refreshes a collage widget. The fields are set once in the constructor and
 * read only in run.
 */
package app.billing;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RemoteViews;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.common.util.CollectionUtils;
import com.welvelix.common.track.handler.IapRevenueData;
import com.welvelix.common.track.handler.TrackHandler;
import com.welvelix.license.business.IabController;
import com.welvelix.license.business.model.ThinkSku;
import com.welvelix.photoeditor.main.ui.widget.CollageWidget;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import app.ads.admob.IndexedAction;
import app.log2.Logger;
import billing.SignatureVerifier;
import tracking.EventTracker;
import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseTracker implements Runnable {
    /**
     * Selects the branch in run: 0 for purchase handling, any other value for the widget update.
     */
    public final int taskType;
    public final Object target;
    /**
     * For type 0 a Purchase, which may be null and is then reported as failure code 6; otherwise
     * the RemoteViews for the widget.
     */
    public final Object purchase;
    public final Object callback;
    /**
     * For type 0, the response code passed to onPurchaseFailure when the signature check fails;
     * otherwise the int passed last to CollageWidget.updateWidgetById.
     */
    public final int extra;

    public PurchaseTracker(Object target, Object purchase, Object callback, int extra, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.purchase = purchase;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        int extra = this.extra;
        Object callback = this.callback;
        Object purchase = this.purchase;
        Object target = this.target;
        switch (taskType) {
            case 0:
                final IabController iabController = (IabController) target;
                final Purchase purchase2 = (Purchase) purchase;
                final IabController.PurchaseListener purchaseListener = (IabController.PurchaseListener) callback;
                Logger logger = IabController.logger;
                // A null purchase is reported as failure code 6 without reaching the signature
                // check or any tracking.
                if (purchase2 == null) {
                    purchaseListener.onPurchaseFailure(6);
                } else {
                    String purchaseJson = purchase2.getOriginalJson();
                    String dataSignature = purchase2.getSignature();
                    final int responseCode = extra;
                    boolean validPurchase = true;
                    String publicKey = iabController.iabConfig.publicKey;
                    // An empty public key aborts the run with an unchecked exception instead of
                    // treating the purchase as invalid.
                    if (android.text.TextUtils.isEmpty(publicKey)) {
                        throw new RuntimeException("Your app's public key is invalid");
                    }

                    try {
                        // The signature is checked against the original JSON string returned by
                        // the purchase.
                        if (!SignatureVerifier.verifySignature(publicKey, purchaseJson, dataSignature)) {
                            validPurchase = false;
                        }
                    } catch (IOException e) {
                        Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
                        validPurchase = false;
                    }

                    if (!validPurchase) {
                        logger.error("Got a purchase: " + purchase2 + ", but signature is bad. Skipping...", null);
                        // The failure carries the response code from extra, not a fixed code.
                        purchaseListener.onPurchaseFailure(responseCode);
                    } else {
                        // Success is reported before any revenue tracking, so the listener is
                        // notified even if the tracking steps below skip or fail.
                        purchaseListener.onPurchaseSuccess(purchase2);

                        String orderId = purchase2.getOrderId();
                        Context context = iabController.appContext;
                        SharedPreferences trackHistory = context.getSharedPreferences("purchase_track_history_config", 0);
                        // A stored positive time for this order id means its revenue was already
                        // tracked. A missing entry reads as 0 and lets tracking run. An order
                        // already seen skips all remaining work, including the token thread.
                        if ((trackHistory == null ? 0L : trackHistory.getLong(orderId, 0L)) <= 0L) {
                            ArrayList<String> skus = purchase2.getSkus();
                            // Only the first SKU is used. With no SKUs or an empty product map,
                            // neither tracking nor the token thread runs.
                            if (!CollectionUtils.isEmpty(skus) && !iabController.productMap.isEmpty()) {
                                String sku = skus.get(0);
                                ThinkSku.PlaySkuDetailInfo skuInfo = (ThinkSku.PlaySkuDetailInfo) iabController.productMap.get(sku);
                                // An unknown SKU skips the estimate and does not record the order,
                                // but the token thread below still starts.
                                if (skuInfo != null) {
                                    ThinkSku.PriceInfo product = skuInfo.mPriceInfo;
                                    double price = product.mPriceAmount;
                                    SkuDetails skuDetails = skuInfo.mSkuDetails;
                                    String freeTrialPeriod = skuDetails.getFreeTrialPeriod();
                                    // An empty free-trial period marks a paid purchase.
                                    boolean isFreeTrial = !android.text.TextUtils.isEmpty(freeTrialPeriod);
                                    String currency = product.mCurrencyCode;
                                    String revenueType = skuDetails.getType();
                                    String purchaseType;
                                    // Type names are matched case-insensitively; any other type
                                    // becomes unknown in the revenue data.
                                    if ("inapp".equalsIgnoreCase(revenueType)) {
                                        purchaseType = "inapp";
                                    } else if ("subs".equalsIgnoreCase(revenueType)) {
                                        purchaseType = "subs";
                                    } else {
                                        purchaseType = "unknown";
                                    }

                                    double paidPrice;
                                    // For a free trial the estimate becomes list price times the
                                    // conversion rate, while the paid amount is 0. For example,
                                    // price 9.99 with rate 0.3 gives an estimate of 2.997.
                                    if (isFreeTrial) {
                                        // 免费试用订阅：按配置的转化率估算收益，实际价格记为 0
                                        String revenueConfig = SkuConfigs.getSkuEstimateConfig();
                                        // -1 means no rate. It stays so if the config is absent,
                                        // unparseable or lacks free_trial_convert, and the list
                                        // price is then kept.
                                        double convertPercent = -1;
                                        if (revenueConfig != null && !android.text.TextUtils.isEmpty(revenueConfig)) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(revenueConfig).optJSONObject("free_trial_convert");
                                                if (jsonObject != null) {
                                                    // 当前默认转化率
                                                    double defaultConvert = jsonObject.optDouble("default_convert_rate");
                                                    JSONObject skuConvertObj = jsonObject.optJSONObject("sku_convert_rate");
                                                    // A per-SKU rate overrides the default.
                                                    if (skuConvertObj != null && skuConvertObj.has(sku)) {
                                                        convertPercent = skuConvertObj.optDouble(sku);
                                                    } else
                                                        convertPercent = defaultConvert;
                                                }
                                            } catch (JSONException e) {
                                                logger.debug("==> read sku convert percent error");
                                            }
                                        }

                                        // Only a positive rate scales the price; zero, negative or
                                        // NaN values are ignored.
                                        if (convertPercent > 0.0) {
                                            logger.debug("Get FreeTrial Subs Convert Percent: " + convertPercent);
                                            price = price * convertPercent;
                                        }
                                        paidPrice = 0.0;
                                    } else {
                                        paidPrice = price;
                                    }

                                    // 订阅商品在原有估算收益的基础上再，乘以估算续费次数。
                                    // 重要：如果商品是免费试用订阅，那么就用 price * percent * 续费次数，考虑免费试用用户的转化率！！
                                    //      如果商品是普通订阅，那么就用 price * 续费次数
                                    if ("subs".equalsIgnoreCase(skuDetails.getType())) {
                                        // Subscriptions are scaled again by the expected renewal
                                        // count, on top of any trial conversion. For example, 9.99
                                        // × 0.3 × 4 renewals = 11.988. renewTimes starts at 1.0,
                                        // so an absent config leaves the price unchanged.
                                        String revenueConfig = SkuConfigs.getSkuEstimateConfig();
                                        double renewTimes = 1.0;
                                        if (revenueConfig != null && !android.text.TextUtils.isEmpty(revenueConfig)) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(revenueConfig).optJSONObject("subs_renew");
                                                if (jsonObject != null) {
                                                    // 默认续费次数
                                                    double defaultTimes = jsonObject.optDouble("default_renew_times");
                                                    JSONObject renewTimesObj = jsonObject.optJSONObject("sku_renew_times");
                                                    if (renewTimesObj != null && renewTimesObj.has(sku)) {
                                                        renewTimes = renewTimesObj.optDouble(sku);
                                                    } else
                                                        renewTimes = defaultTimes;
                                                }
                                            } catch (JSONException e) {
                                                logger.debug("==> read subs sku renew times error");
                                            }
                                        }

                                        if (renewTimes > 0.0) {
                                            logger.debug("Get Subs Renew Estimate Times: " + renewTimes);
                                            price = price * renewTimes;
                                        }
                                    }

                                    String iapType = skuDetails.getType();
                                    // Both estimate events get this same map, whose value is the
                                    // scaled estimate, not the paid price.
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("currency", product.mCurrencyCode);
                                    params.put("value", price);
                                    params.put("type", "iap");
                                    params.put("iap_type", iapType);
                                    params.put("is_free_trial", isFreeTrial);

                                    // first non-loopback IPv4 address of the device, or null
                                    String ipAddressV4 = null;
                                    // Scans interfaces in order and stops at the first
                                    // non-loopback IPv4 address. Any exception leaves the address
                                    // null, and null is still put into the params.
                                    try {
                                        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                                        search:
                                        while (networkInterfaces.hasMoreElements()) {
                                            Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                                            while (inetAddresses.hasMoreElements()) {
                                                InetAddress address = inetAddresses.nextElement();
                                                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                                    ipAddressV4 = address.getHostAddress();
                                                    break search;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        AppUtils.LOG.error(null, e);
                                    }
                                    params.put("ip_address", ipAddressV4);
                                    params.put("product_id", sku);
                                    // free_trial_period is sent only for trials.
                                    if (isFreeTrial) {
                                        params.put("free_trial_period", freeTrialPeriod);
                                    }
                                    EventTracker.getInstance().trackEvent("iap_purchase_estimate", params);
                                    EventTracker.getInstance().trackEvent("th_revenue_estimate", params);

                                    // Carries both the actual paid amount (0 for trials) and the
                                    // scaled estimate.
                                    final IapRevenueData iapRevenueData = new IapRevenueData(
                                            currency, paidPrice, sku, purchaseType, isFreeTrial, price
                                    );
                                    // Every registered listener must be a TrackHandler, or the
                                    // cast throws.
                                    for (Object handler : EventTracker.getInstance().eventListeners) {
                                        ((TrackHandler) handler).trackIapRevenue(iapRevenueData);
                                    }

                                    EventTracker.logger.debug("trackInAppPurchaseRevenue, iapRevenueData:" + iapRevenueData);

                                    // The order is recorded only after all events are sent, so a
                                    // failure before this point lets the order be tracked again on
                                    // a later run.
                                    long orderTime = System.currentTimeMillis();
                                    SharedPreferences trackHistoryToSave = context.getSharedPreferences("purchase_track_history_config", 0);
                                    SharedPreferences.Editor editor;
                                    if (trackHistoryToSave == null) {
                                        editor = null;
                                    } else {
                                        editor = trackHistoryToSave.edit();
                                    }
                                    if (editor != null) {
                                        editor.putLong(orderId, orderTime);
                                        // apply updates the in-memory preferences at once and
                                        // writes to disk in the background.
                                        editor.apply();
                                    }
                                }

                                // Runs for every verified, first-seen purchase with a SKU, whether
                                // or not a revenue estimate was made. It starts a new thread with
                                // a task given the controller, the code 11, the purchase token and
                                // a result action.
                                String purchaseToken = purchase2.getPurchaseToken();
                                IndexedAction resultAction = new IndexedAction(20);
                                Thread thread = new Thread(new androidx.emoji2.text.g_2(iabController, 11, purchaseToken, resultAction));
                                thread.start();
                            }
                        }
                    }
                }
                return;
            default:
                // Any taskType other than 0 delegates to the widget update, with the fields cast
                // to context, views, manager and the int from extra.
                CollageWidget.updateWidgetById((Context) target, (RemoteViews) purchase, (AppWidgetManager) callback, extra);
                break;
        }
    }
}
