/*
 * Builds task-service request URLs by adding device, account and locale details to a Uri.Builder
 * as query parameters and then adding the task id. appendCommonParams reads the pro status, the
 * license, the "main" shared preferences, the device id, the region and the language, and writes
 * nine parameters onto the caller's builder. buildTaskQueryUrl creates the base builder, passes it
 * through appendCommonParams and formats the final string.
 */
package app.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.billing.LicenseManager;


import app.log2.AppContextHolder;
import app.log2.DeviceIdProvider;

import settings.EditorOptions;

import debug.DebugConfig;

import app.global.TimeFormatHelper;

import license.License;
import license.ProSubscriptionLicense;

import app.purchase.ProStatusChecker;

import app.util.LocaleUtils;
import app.util.StringUtils;

public final class TaskUrlBuilder {

    /**
     * Changes the builder it receives. appendQueryParameter returns the same builder, so
     * paramsBuilder and builder are one object and the caller sees every parameter.
     */
    public static void appendCommonParams(@NonNull Uri.Builder builder) {
        Context context = AppContextHolder.appContext;
        boolean isProUser = ProStatusChecker.getInstance(context).isProActive();
        String subscriptionId = "";
        // purchase_token carries a subscription id only for an active pro user whose stored
        // license is a ProSubscriptionLicense; otherwise it is sent empty.
        if (isProUser) {
            License currentLicense = LicenseManager.getInstance(context).loadLicense();
            if (currentLicense instanceof ProSubscriptionLicense) {
                subscriptionId = ((ProSubscriptionLicense) currentLicense).subscriptionId;
            }
        }
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing ad id preference is sent as an empty adid value.
        String adId = prefs != null ? prefs.getString("userGoogleAdsId", "") : "";
        String dcId = DeviceIdProvider.getDeviceId(context);
        String region = TimeFormatHelper.getRegion(context);
        String language = LocaleUtils.getLocale().getLanguage();
        EditorOptions appInfo = TimeFormatHelper.appInfo;
        // Region and language go through defaultIfEmpty, so a null value is sent as an empty string.
        Uri.Builder paramsBuilder = builder
                .appendQueryParameter("adid", adId)
                .appendQueryParameter("dcid", dcId)
                .appendQueryParameter("is_pro_user", isProUser ? "true" : "false")
                .appendQueryParameter("region", StringUtils.defaultIfEmpty(region, ""))
                .appendQueryParameter("language", StringUtils.defaultIfEmpty(language, ""))
                .appendQueryParameter("app_version_code", String.valueOf(appInfo.count))
                .appendQueryParameter("package_name", appInfo.name)
                .appendQueryParameter("purchase_token", subscriptionId);
        // Lazily creates the shared debug configuration before the internal-user flag is read
        if (DebugConfig.instance == null) {
            synchronized (DebugConfig.class) {
                if (DebugConfig.instance == null) {
                    DebugConfig.instance = new DebugConfig();
                }
            }
        }
        DebugConfig.instance.getClass();
        SharedPreferences sp = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // is_internal_user is "true" only when the "debug_enabled" preference is set; otherwise it
        // is "false".
        paramsBuilder.appendQueryParameter("is_internal_user", String.valueOf(sp != null ? sp.getBoolean("debug_enabled", false) : false));
    }

    public static String buildTaskQueryUrl(String taskId) {
        // appendEncodedPath adds "api/task/query" as already-encoded path segments.
        Uri.Builder builder = Uri.parse(AiServer.baseUrl()).buildUpon().appendEncodedPath("api/task/query");
        appendCommonParams(builder);
        // The built URL already has a query string, so the id is joined with "&"; for id abc the
        // result ends in "&is_internal_user=false&task_id=abc". The id is inserted as given and is
        // not percent-encoded by the builder.
        return String.format("%s&task_id=%s", builder.build().toString(), taskId);
    }
}
