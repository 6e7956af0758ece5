/*
 * Sends analytics through Firebase Analytics. initAndRun creates the FirebaseAnalytics instance,
 * sets the user id from the device id, schedules a bx_2 on the main thread and then runs the given
 * callback, while performInit does nothing. Before reaching Firebase, event names and
 * user-property keys and values have hyphens in names and keys turned into underscores and are cut
 * to a fixed length. analytics is assigned only in initAndRun, so setUserProperties,
 * trackIapRevenue and sendEvent depend on it having run first.
 */
package com.welvelix.common.track.handler;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.bx_2;
import com.ironsource.fx_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log2.DeviceIdProvider;
import app.log2.Logger;

import app.util.StringUtils;

public final class FirebaseTrackHandler extends BaseTrackHandler {

    public static final Logger firebaseLogger = new Logger("EasyTracker/FirebaseTrackHandler");

    public FirebaseAnalytics analytics;
    public final Context appContext;

    public FirebaseTrackHandler(Application context) {
        super();
        this.appContext = context;
    }

    @Override
    public final void initAndRun(@Nullable fx_2 update) {
        analytics = FirebaseAnalytics.getInstance(appContext.getApplicationContext());
        analytics.setUserId(DeviceIdProvider.getDeviceId(this.application));
        // The bx_2 is posted to the main looper to run 1200 ms later, while update runs at once on
        // the calling thread.
        new Handler(Looper.getMainLooper()).postDelayed(new bx_2(this, 13), 1200);
        update.run();
    }

    @Override
    public final void performInit() {
    }

    @Override
    public final void setUserProperties(@Nullable final List<Pair<String, String>> properties) {
        // A null or empty list returns without touching analytics.
        if (properties == null || properties.isEmpty()) {
            return;
        }

        for (int i = 0; i < properties.size(); i++) {
            Pair<String, String> property = properties.get(i);
            String key = property.first;
            String value = property.second;
            // A null value is sent as an empty string, but a pair with a null key is skipped
            // entirely.
            if (value == null) {
                value = "";
            }

            if (key != null) {
                FirebaseAnalytics instance = analytics;
                // Hyphens are replaced before the key is cut to its first 24 characters; for
                // example, "user-level" becomes "user_level".
                if (key.contains("-")) {
                    key = key.replace("-", "_");
                }

                if (key != null) {
                    if (key.length() > 24) {
                        key = key.substring(0, 24);
                    }
                }

                // Values longer than 36 characters keep only their first 36.
                if (value.length() > 36) {
                    value = value.substring(0, 36);
                }

                instance.setUserProperty(key, value);
            }
        }
    }

    @Override
    public final void trackIapRevenue(@NonNull final IapRevenueData iapRevenueData) {
        // An anonymous HashMap subclass fills in the parameters from its initializer, with an
        // empty currency falling back to USD and an empty SKU to unknown through
        // StringUtils.defaultIfEmpty.
        HashMap<String, Object> parameters = new HashMap<String, Object>() {
            {
                put("currency", StringUtils.defaultIfEmpty(iapRevenueData.currency, "USD"));
                put("value", iapRevenueData.revenue);
                put("sku_id", StringUtils.defaultIfEmpty(iapRevenueData.skuId, "unknown"));
                put("iap_type", iapRevenueData.iapType);
                put("scene", "");
                put("free_trial", iapRevenueData.isFreeTrial);
                put("discount_offer", iapRevenueData.isFreeTrial);
                put("estimate_value", iapRevenueData.estimateRevenue);
            }
        };
        // The event is sent first, and the debug text is built afterwards from the same map.
        sendEvent("th_in_app_purchase", parameters);
        StringBuilder params = new StringBuilder();
        // A leading newline is added only when the map has more than one entry; here it has eight,
        // so each entry appears on its own line as key => value.
        if (parameters.size() > 1) {
            params.append("\n");
        }
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            params.append(entry.getKey()).append(" => ").append(entry.getValue()).append("\n");
        }
        String sb = "sendEvent, eventId: th_in_app_purchase, parameters: " + params;
        firebaseLogger.debug(sb);
    }

    @Override
    public final void sendEvent(@NonNull String eventId, @Nullable Map<String, Object> parameters) {
        // With null parameters the Bundle stays null, and logEvent receives null.
        Bundle fbBundle = null;
        if (parameters != null) {
            fbBundle = new Bundle();
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                Object value = entry.getValue();
                // Each supported type keeps its own Bundle type, so unlike DispatchConsumer's
                // Bundle branch, Booleans stay booleans and numbers are not turned into strings.
                // Values of any other type are dropped.
                if (value instanceof Integer) {
                    fbBundle.putInt(entry.getKey(), ((Integer) value).intValue());
                } else if (value instanceof String) {
                    fbBundle.putString(entry.getKey(), (String) value);
                } else if (value instanceof Boolean) {
                    fbBundle.putBoolean(entry.getKey(), ((Boolean) value).booleanValue());
                } else if (value instanceof Float) {
                    fbBundle.putFloat(entry.getKey(), ((Float) value).floatValue());
                } else if (value instanceof Double) {
                    fbBundle.putDouble(entry.getKey(), ((Double) value).doubleValue());
                } else if (value instanceof Long) {
                    fbBundle.putLong(entry.getKey(), ((Long) value).longValue());
                }
            }
        }

        FirebaseAnalytics firebaseAnalytics = analytics;
        if (eventId != null) {
            // Event names have their hyphens replaced and are then cut to 40 characters; for
            // example, a 45-character name keeps only its first 40.
            if (eventId.contains("-"))
                eventId = eventId.replace("-", "_");

            if (eventId.length() > 40)
                eventId = eventId.substring(0, 40);
        }

        firebaseAnalytics.logEvent(eventId, fbBundle);
    }
}
