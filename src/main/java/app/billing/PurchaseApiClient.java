/*
 * Talks to the purchase server over HTTPS with OkHttp, posting form-encoded requests to three
 * endpoints: a lifetime (one-time) purchase query, a subscription query and an order tracking
 * call. A single shared instance picks the production or staging host once in its constructor, and
 * getApiUrl joins that host into the base URL that each call extends. The two Play Billing queries
 * start from the device and app fields built by buildCommonParams, then add their own product
 * field and optional identifiers. Every call blocks on the network, reads a JSON body, and turns a
 * non-200 status into a ThinkAccountApiException carrying the server's error_code and error.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.license.business.DeviceIdFetcher;
import com.welvelix.license.business.exception.ThinkAccountApiException;
import com.welvelix.license.business.model.LicenseSourceType;
import com.welvelix.license.business.model.LicenseStatus;
import com.welvelix.license.business.model.PaymentMethod;

import app.util.AppUtils;
import app.util.LocaleUtils;
import app.util.StringUtils;

import app.log2.DeviceIdProvider;
import app.log2.Logger;

import license.ProSubscriptionLicense;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseApiClient {
    public static final Logger LOG = new Logger(Logger.createTag(""));

    /**
     * Shared instance created lazily by getInstance; the null check is repeated inside the class
     * lock so that two threads racing on the first call do not both construct a client.
     */
    public static PurchaseApiClient instance;
    /**
     * Host name chosen once in the constructor and read by getApiUrl on every request; changing
     * the staging preference later does not affect an instance that already exists.
     */
    public String host;

    public final Context context;

    /**
     * Only the context passed on the very first call is used; later calls return the existing
     * client and ignore their argument.
     */
    public static PurchaseApiClient getInstance(Context context) {
        if (instance == null) {
            synchronized (PurchaseApiClient.class) {
                if (instance == null) {
                    instance = new PurchaseApiClient(context);
                }
            }
        }
        return instance;
    }

    public PurchaseApiClient(Context context) {
        // The client keeps the application context rather than the caller's, so the long-lived
        // singleton does not hold on to an Activity or Service.
        context = context.getApplicationContext();
        this.context = context;
        String host;
        // The staging host is used only when it is switched on in the app's "main" preferences.
        if (SkuConfigs.isInitialized()) {
            SharedPreferences sharedPreferences = SkuConfigs.appDelegate.getContext()
                    .getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences != null && sharedPreferences.getBoolean("use_staging_server", false)) {
                host = "account-test.vendor.example";
            } else {
                host = "store.vendor.example";
            }
        } else {
            // Until SkuConfigs reports itself initialized the preferences are not read at all, so
            // the production host is used.
            host = "store.vendor.example";
        }
        this.host = host;
    }

    public final String getApiUrl() {
        return "https://" + host + "/api";
    }

    @NonNull
    public final FormBody.Builder buildCommonParams(@NonNull String packageName, @NonNull String purchaseToken) {
        Context context = this.context;
        // Version details are looked up for the given package, not necessarily this app; when none
        // are found, both version fields are sent as empty strings.
        AppUtils.VersionInfo versionInfo = AppUtils.getVersionInfo(context, packageName);
        FormBody.Builder requestBody = new FormBody.Builder();
        requestBody.add("package_name", StringUtils.defaultIfEmpty(packageName, ""));
        requestBody.add("purchase_token", StringUtils.defaultIfEmpty(purchaseToken, ""));
        requestBody.add("dcid", DeviceIdProvider.getDeviceId(context));
        requestBody.add("region", AppUtils.getRegion(context));
        // Language and country are joined with an underscore, so an English locale for the United
        // States gives en_US, and a locale without a country gives en_.
        requestBody.add("language", StringUtils.defaultIfEmpty(LocaleUtils.getLocale().getLanguage() + "_" + LocaleUtils.getLocale().getCountry(), ""));
        requestBody.add("device_model", StringUtils.defaultIfEmpty(Build.MODEL, ""));
        requestBody.add("os_version", StringUtils.defaultIfEmpty(Build.VERSION.RELEASE, ""));
        requestBody.add("app_version", versionInfo == null ? "" : versionInfo.versionName);
        requestBody.add("app_version_code", versionInfo == null ? "" : String.valueOf(versionInfo.versionCode));
        return requestBody;
    }

    @Nullable
    public final LifetimeResult queryLifetimePurchase(@NonNull String packageName, @NonNull String productItemId, @NonNull String purchaseToken) throws ThinkAccountApiException {
        Context context = this.context;
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(productItemId) || TextUtils.isEmpty(purchaseToken)) {
            LOG.i("empty parameter passed");
            return null;
        }
        LOG.i(packageName + "\n" + productItemId);

        try {
            OkHttpClient client = new OkHttpClient();
            FormBody.Builder requestBody = buildCommonParams(packageName, purchaseToken);
            requestBody.add("product_id", StringUtils.defaultIfEmpty(productItemId, ""));
            // The advertising id is fetched here on the calling thread; it and the Firebase user
            // id are added only when non-empty, so the server has to treat both as optional.
            String adid = DeviceIdFetcher.getInstance().getAdvertisingId(context);
            if (!TextUtils.isEmpty(adid)) {
                requestBody.add("adid", adid);
            }
            String firebaseUserId = DeviceIdFetcher.getInstance().fetchFirebaseUserId(context);
            if (!TextUtils.isEmpty(firebaseUserId)) {
                requestBody.add("firebase_user_id", firebaseUserId);
            }
            FormBody postBody = requestBody.build();
            Request request = new Request.Builder()
                    .url(getApiUrl() + "/play_billing/query_lifetime")
                    .addHeader("X-Think-API-Version", "1.1")
                    .post(postBody)
                    .build();
            // execute() blocks until the response arrives, so this method has to run off the main
            // thread.
            Response response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                throw new ThinkAccountApiException("responseBody == null");
            }
            String responseString = responseBody.string();
            // The body is parsed before the status is checked, so an error response that is not
            // JSON surfaces as a JSONException, wrapped below, instead of as the server's error
            // code.
            JSONObject jsonResult = new JSONObject(responseString);
            if (response.code() != HttpURLConnection.HTTP_OK) {
                int errorCode = jsonResult.getInt("error_code");
                String error = jsonResult.getString("error");
                LOG.e("query User Sub Purchase failed, errorCode=" + errorCode, null);
                throw new ThinkAccountApiException(error, errorCode);
            }
            boolean isActive = jsonResult.getBoolean("is_active");
            return new LifetimeResult(isActive);
        } catch (JSONException | IOException e) {
            LOG.e("JSONException when query User Sub Purchased: ", e);
            throw new ThinkAccountApiException(e);
        }
    }

    /**
     * Result of the lifetime query; isActive is taken straight from the server's is_active field.
     */
    public static final class LifetimeResult {
        public final boolean isActive;

        public LifetimeResult(boolean isActive) {
            this.isActive = isActive;
        }
    }

    @Nullable
    public final ProSubscriptionLicense querySubscriptionPurchase(String packageName, String subscriptionId, String purchaseToken, @Nullable String adid) throws ThinkAccountApiException, IOException {
        Context context = this.context;
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(subscriptionId) || TextUtils.isEmpty(purchaseToken)) {
            LOG.i("empty parameter passed");
            return null;
        }
        LOG.i(packageName + "\n" + subscriptionId);

        try {
            OkHttpClient client = new OkHttpClient();
            FormBody.Builder requestBody = buildCommonParams(packageName, purchaseToken);
            requestBody.add("subscription_product_id", StringUtils.defaultIfEmpty(subscriptionId, ""));
            if (!TextUtils.isEmpty(adid)) {
                requestBody.add("adid", adid);
            }
            String firebaseUserId = DeviceIdFetcher.getInstance().fetchFirebaseUserId(context);
            if (!TextUtils.isEmpty(firebaseUserId)) {
                requestBody.add("firebase_user_id", firebaseUserId);
            }
            FormBody postBody = requestBody.build();
            Request request = new Request.Builder()
                    .url(getApiUrl() + "/play_billing/query_subscription")
                    .addHeader("X-Think-API-Version", "1.1")
                    .post(postBody)
                    .build();
            Response response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();
            // Here the status is checked before parsing, and a failing response still has to carry
            // error_code and error as JSON; otherwise a JSONException is thrown and wrapped.
            if (response.code() != HttpURLConnection.HTTP_OK) {
                String responseString = responseBody.string();
                JSONObject jsonResult = new JSONObject(responseString);
                int errorCode = jsonResult.getInt("error_code");
                String error = jsonResult.getString("error");
                LOG.e("query User Sub Purchase failed, errorCode=" + errorCode, null);
                throw new ThinkAccountApiException(error, errorCode);
            }

            String responseString = responseBody.string();
            JSONObject jsonResult = new JSONObject(responseString);
            // Both times are in milliseconds and required; a 200 response without either of them
            // ends in a wrapped JSONException.
            long startTime = jsonResult.getLong("start_time_millis");
            long endTime = jsonResult.getLong("expiry_time_millis");
            boolean isAutoRenewing = false;
            // A missing or non-boolean is_active does not fail the query: it is logged and the
            // flag stays false.
            try {
                isAutoRenewing = jsonResult.getBoolean("is_active");
            } catch (Exception e) {
                LOG.e(null, e);
            }
            boolean paused = jsonResult.optBoolean("is_paused", false);
            boolean isAccountHold = jsonResult.optBoolean("is_account_hold", false);

            ProSubscriptionLicense subsLicenseInfo =
                    new ProSubscriptionLicense();
            subsLicenseInfo.sourceType = LicenseSourceType.PLAY_PRO_IAB;
            subsLicenseInfo.status = LicenseStatus.OK;
            subsLicenseInfo.startTime = startTime;
            subsLicenseInfo.expireTime = endTime;
            subsLicenseInfo.subscriptionId = purchaseToken;
            subsLicenseInfo.purchaseToken = subscriptionId;
            subsLicenseInfo.autoRenewing = isAutoRenewing;
            subsLicenseInfo.paused = paused;
            return subsLicenseInfo;
        } catch (JSONException e) {
            LOG.e("JSONException when query User Sub Purchased: ", e);
            throw new ThinkAccountApiException(e);
        }
    }

    /**
     * Reports a completed order to the server. Returns false without a request when the order id,
     * payment id or payment method is missing, and true only when the server answers 200 with a
     * non-empty track_id. IOException reaches the caller; JSON and server errors become
     * ThinkAccountApiException.
     */
    public final boolean trackPurchase(PaymentMethod paymentMethod, String orderId, String paymentId, String email, @Nullable String adid) throws ThinkAccountApiException, IOException {
        Context context = this.context;
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(paymentId) || paymentMethod == null) {
            return false;
        }

        try {
            OkHttpClient client = new OkHttpClient();
            FormBody.Builder body = new FormBody.Builder();
            body.add("package_name", context.getPackageName());
            body.add("email", StringUtils.defaultIfEmpty(email, ""));
            body.add("order_id", StringUtils.defaultIfEmpty(orderId, ""));
            body.add("pay_key", StringUtils.defaultIfEmpty(paymentId, ""));
            body.add("pay_method", StringUtils.defaultIfEmpty(paymentMethod.getValue(), ""));
            // The device's ANDROID_ID setting is sent as device_uuid, or as an empty string when
            // it is unavailable.
            body.add("device_uuid", StringUtils.defaultIfEmpty(android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID), ""));
            if (!TextUtils.isEmpty(adid)) {
                body.add("adid", adid);
            }
            String firebaseUserId = DeviceIdFetcher.getInstance().fetchFirebaseUserId(context);
            if (!TextUtils.isEmpty(firebaseUserId)) {
                body.add("firebase_user_id", firebaseUserId);
            }
            Request request = new Request.Builder()
                    .url(getApiUrl() + "/order/track_purchase")
                    .addHeader("X-Think-API-Version", "1.1")
                    .post(body.build())
                    .build();
            Response response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();
            if (response.code() != HttpURLConnection.HTTP_OK) {
                String responseString = responseBody.string();
                JSONObject jsonResult = new JSONObject(responseString);
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    int errorCode = jsonResult.getInt("error_code");
                    String error = jsonResult.getString("error");
                    LOG.e("track UserPurchase failed, errorCode=" + errorCode, null);
                    throw new ThinkAccountApiException(error, errorCode);
                }
            }
            String responseString = responseBody.string();
            JSONObject jsonResult = new JSONObject(responseString);
            // getString requires track_id, and a 200 response without it throws and is wrapped, so
            // a false return after a request means the server sent an empty track_id.
            String trackId = jsonResult.getString("track_id");
            return !TextUtils.isEmpty(trackId);
        } catch (JSONException e) {
            LOG.e("JSONException when track UserPurchased: ", e);
            throw new ThinkAccountApiException(e);
        }
    }

}
