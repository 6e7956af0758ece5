/*
 * Handles the result of connecting to the Play install referrer service. On success it reads the
 * referrer string, saves it and an install source into the "app_remote_config" preferences, sends
 * it to EventTracker, and then tells the listeners held in InstallReferrerHelper whether it
 * worked. The InstallReferrerClient comes in already built, and this object must be its state
 * listener, since all the work happens in onInstallReferrerSetupFinished, which closes the
 * connection when done.
 */
package app.config2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.UrlQuerySanitizer;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.HashMap;

import tracking.EventTracker;

public final class InstallReferrerHandler implements InstallReferrerStateListener {
    /**
     * Holds the Application passed in, so preferences are always opened on the app-wide context.
     */
    public final Context context;
    public final InstallReferrerClient referrerClient;

    public InstallReferrerHandler(Application app, InstallReferrerClient client) {
        this.context = app;
        this.referrerClient = client;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient client = referrerClient;
        // Only OK, FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE are handled; any other code
        // notifies no listener but still reaches endConnection.
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                InstallReferrerHelper.logger.debug("onInstallReferrerSetupFinished: OK");

                try {
                    ReferrerDetails referrerDetails = client.getInstallReferrer();
                    final String installReferrer = referrerDetails.getInstallReferrer();

                    InstallReferrerHelper.logger.debug("installReferrer: " + installReferrer);
                    // An empty or null referrer is stored as an organic install and reported as
                    // failure code 1, so onSuccess is not called for it.
                    if (TextUtils.isEmpty(installReferrer)) {
                        SharedPreferences preferences = context.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences == null ? null : preferences.edit();
                        if (edit != null) {
                            edit.putString("install_source", "organic");
                            edit.apply();
                        }

                        InstallReferrerHelper.notifyFailed(1);

                    } else {
                        SharedPreferences preferences = context.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences == null ? null : preferences.edit();
                        if (edit != null) {
                            edit.putString("install_referrer", installReferrer);
                            edit.apply();
                        }

                        // report the referrer split into parts of 90 characters
                        int totalLength = installReferrer.length();
                        int segmentLength = 90;
                        // Ceiling division: 200 characters gives 200/90 = 2 plus 1 for the
                        // remainder of 20, so three parts, data_0 to data_2, while 180 characters
                        // gives exactly 2.
                        int segmentCount = totalLength / segmentLength + (totalLength % segmentLength == 0 ? 0 : 1);
                        HashMap<String, Object> map = new HashMap<>();
                        for (int i = 0; i < segmentCount; i++) {
                            String key = "data_" + i;
                            // Math.min stops the last part at the end of the string, e.g.
                            // characters 180 to 200 for the third part of a 200-character
                            // referrer.
                            String value = installReferrer.substring(i * segmentLength, Math.min(segmentLength * (i + 1), totalLength));
                            map.put(key, value);
                        }
                        EventTracker.getInstance().trackEvent("th_install_referrer", map);

                        // The referrer is parsed as a URL query string; allowing unregistered
                        // parameters lets utm_medium and gclid be read without registering them
                        // first.
                        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
                        sanitizer.setAllowUnregisteredParamaters(true);
                        sanitizer.parseQuery(installReferrer);
                        String utmMedium = sanitizer.getValue("utm_medium");
                        String gclid = sanitizer.getValue("gclid");
                        // Without a gclid the source becomes "organic" unless utm_medium is
                        // present and empty. An absent utm_medium gives null, which
                        // "".equalsIgnoreCase treats as unequal, so it also leads to "organic".
                        // Any gclid sets the source to an empty string.
                        if (!"".equalsIgnoreCase(utmMedium) && gclid == null) {
                            SharedPreferences sourcePreferences = context.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
                            SharedPreferences.Editor sourceEdit = sourcePreferences == null ? null : sourcePreferences.edit();
                            if (sourceEdit != null) {
                                sourceEdit.putString("install_source", "organic");
                                sourceEdit.apply();
                            }
                        } else {
                            SharedPreferences sourcePreferences = context.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
                            SharedPreferences.Editor sourceEdit = sourcePreferences == null ? null : sourcePreferences.edit();
                            if (sourceEdit != null) {
                                sourceEdit.putString("install_source", "");
                                sourceEdit.apply();
                            }
                        }

                        if (gclid != null) {
                            EventTracker eventTracker = EventTracker.getInstance();
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("gclid", gclid);
                            // The server timestamps arrive in seconds and are multiplied by 1000L
                            // so the event carries milliseconds as longs.
                            params.put("referrer_click_time", referrerDetails.getReferrerClickTimestampServerSeconds() * 1000L);
                            params.put("install_begin_time", referrerDetails.getInstallBeginTimestampServerSeconds() * 1000L);
                            params.put("install_version", referrerDetails.getInstallVersion());
                            // This event gets at most 100 characters of the referrer; the full
                            // text was already sent in parts above.
                            params.put("install_referrer", installReferrer.substring(0, Math.min(installReferrer.length(), 100)));
                            eventTracker.trackEvent("track_gclid", params);
                        }

                        // Listeners hear of success only after the preferences and events have
                        // been written.
                        for (InstallReferrerHelper.InstallReferrerListener listener : InstallReferrerHelper.listeners) {
                            listener.onSuccess();
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown in the block above ends here and reaches listeners as
                    // failure code 3, the same code used for SERVICE_UNAVAILABLE.
                    androidx.compose.material.ripple.h_2.r("reason", "RemoteException", EventTracker.getInstance(),
                            "install_source_failed");
                    InstallReferrerHelper.logger.warn(null, e);
                    InstallReferrerHelper.notifyFailed(3);
                }

                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                InstallReferrerHelper.logger.debug("onInstallReferrerSetupFinished: FEATURE_NOT_SUPPORTED");
                InstallReferrerHelper.notifyFailed(2);
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                InstallReferrerHelper.notifyFailed(3);
                InstallReferrerHelper.logger.debug("onInstallReferrerSetupFinished: SERVICE_UNAVAILABLE");
                break;
        }
        // Runs after every response code, so the client is not left connected whatever the
        // outcome.
        client.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // A disconnect is only logged; no listener is told and no reconnect is attempted.
        InstallReferrerHelper.logger.debug("==> onInstallReferrerServiceDisconnected");
    }
}
