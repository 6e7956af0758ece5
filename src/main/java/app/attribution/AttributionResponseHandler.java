/*
 * Parses the attribution API's JSON reply and branches on its "attributed" flag. An attributed
 * reply has its campaign fields saved through AttributionConfig.userAttributionConfig, reported as
 * a "user_attribution_info" event, and its network kept in the "main" preferences. An unattributed
 * reply records the attempt count, reports "user_no_attribution", increments the scheduler's
 * requestCount and calls AttributionRetryScheduler.scheduleRetry. Both outcomes then store the
 * flag under "attributed".
 */
package app.attribution;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import java.util.HashMap;

import tracking.EventTracker;
import app.net.RequestCallback;
import app.log2.AppContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttributionResponseHandler implements RequestCallback {

    /**
     * Shared with the caller: requestCount is incremented here and read by scheduleRetry to pick
     * the next delay.
     */
    public final AttributionRetryScheduler retryScheduler;
    public final Context context;

    public AttributionResponseHandler(AttributionRetryScheduler retryScheduler, Application context) {
        this.retryScheduler = retryScheduler;
        this.context = context;
    }

    @Override
    public void onSuccess(Object responseObj) {
        try {
            JSONObject root = new JSONObject(responseObj.toString());
            // A missing or non-numeric "code" reads as 0, which falls through to normal parsing.
            int code = root.optInt("code");

            AttributionRetryScheduler.logger.debug("==> request api successful,code:" + code);

            switch (code) {
                // This code ends handling before any preference is written or any retry is
                // scheduled, so the stored "attributed" flag keeps its earlier value.
                case 400200:
                    AttributionRetryScheduler.logger.debug("==> app not support!");
                    return;

                default:
                    break;
            }

            // An absent key reads as false, so such a reply is treated as unattributed and
            // retried.
            boolean attributed = root.optBoolean("attributed");
            if (attributed) {
                JSONObject dataJson = root.optJSONObject("data");

                // When attributed is true but "data" is missing, nothing is saved or tracked, yet
                // the flag below is still stored as true.
                if (dataJson != null) {

                    String network = dataJson.optString("network");
                    String campaignId = dataJson.optString("campaign_id");
                    String campaignName = dataJson.optString("campaign_name");
                    String adGroupName = dataJson.optString("ad_group_name");
                    String adGroupId = dataJson.optString("ad_group_id");

                    AttributionConfig.userAttributionConfig.putBoolean(context,"network", false);
                    AttributionConfig.userAttributionConfig.putString(context,"campaign_id", campaignId);
                    AttributionConfig.userAttributionConfig.putString(context,"campaign_name", campaignName);
                    AttributionConfig.userAttributionConfig.putString(context,"ad_group_name", adGroupName);
                    AttributionConfig.userAttributionConfig.putString(context,"ad_group_id", adGroupId);

                    // Written through the app-wide context held by AppContextHolder, not the
                    // handler's own context.
                    AttributionConfig.userAttributionConfig.putString(AppContextHolder.appContext,"recommended_ads_group_id", adGroupId);

                    AttributionRetryScheduler.logger.debug(String.format(
                            "==> parse response successful,info:network:%s,campaign_id:%s,campaign_name:%s," +
                                    "ad_group_name:%s,ad_group_id:%s",
                            network, campaignId, campaignName, adGroupName, adGroupId));

                    HashMap<String, Object> params = new HashMap<>();
                    params.put("attributed", "true");
                    params.put("first_install_request", retryScheduler.firstInstallRequest);
                    params.put("request_count", retryScheduler.requestCount);
                    params.put("network", network);
                    params.put("campaign_id", campaignId);
                    params.put("campaign_name", campaignName);
                    params.put("ad_group_name", adGroupName);
                    params.put("ad_group_id", adGroupId);
                    EventTracker.getInstance().trackEvent("user_attribution_info", params);

                    // The network goes to a separate "main" file; a null preferences object skips
                    // this write silently.
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();

                    if (editor != null) {
                        editor.putString("user_attribute_network", network);
                        editor.apply();
                    }
                }

            } else {
                Context appContext = AppContextHolder.appContext;
                // Read before the increment below, so the stored count is the attempt that just
                // returned.
                long requestCount = retryScheduler.requestCount;
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("user_attribution_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();

                if (editor != null) {
                    editor.putLong("try_request_count", requestCount);
                    editor.apply();
                }

                HashMap<String, Object> params = new HashMap<>();
                params.put("attributed", "false");
                params.put("first_install_request", retryScheduler.firstInstallRequest);
                params.put("request_count", retryScheduler.requestCount);
                EventTracker.getInstance().trackEvent("user_no_attribution", params);

                // Incrementing first makes scheduleRetry use the next exponent: a reply at count 0
                // becomes 1 and waits 3 seconds, while a reply at count 4 becomes 5 and ends the
                // loop.
                retryScheduler.requestCount++;
                AttributionRetryScheduler.scheduleRetry(retryScheduler);
            }

            // Reached from both branches, after any retry has already been scheduled.
            SharedPreferences sharedPreferences = context.getSharedPreferences("user_attribution_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();

            if (editor == null) {
                return;
            }
            editor.putBoolean("attributed", attributed);
            editor.apply();

        } catch (JSONException e) {
            // A malformed body schedules no retry and stores no flag.
            AttributionRetryScheduler.logger.debug("==> parse response failed");
        }
    }

    @Override
    public void onFailure(OkHttpException e) {
        // Network failures only log; no retry is scheduled from here.
        AttributionRetryScheduler.logger.debug("==> send user attribution failed");
    }
}
