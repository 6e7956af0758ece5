/*
 * Reports whether the user has pro status as an analytics user property, and stores the remote
 * switch for sensor-data tracking in "main" preferences once remote config is ready.
 */
package app.startup;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import tracking.EventTracker;
import app.billing.LicenseManager;
import app.log2.Logger;
import app.config2.RemoteConfigManager2;

import java.util.ArrayList;
import java.util.List;

public final class SensorDataInitializer extends AppLifecycleAdapter {

    static {
        Logger.create(SensorDataInitializer.class);
    }

    @Override
    public final void onRemoteConfigReady(Application application) {
        // Holding this instance's lock keeps two calls from interleaving the property report and
        // the preference write.
        synchronized (this) {
            LicenseManager licenseManager = LicenseManager.getInstance(application);
            ArrayList<Pair<String, String>> properties = new ArrayList<>();
            // The property is "YES" for pro users or test devices and "NO" otherwise, sent as a
            // one-entry list.
            Pair<String, String> pair = new Pair<>("is_pro", licenseManager.isProOrTestDevice() ? "YES" : "NO");
            properties.add(pair);
            EventTracker eventTracker = EventTracker.getInstance();
            eventTracker.notifyUserProperties(properties);
            // The remote flag defaults to true when missing; it is read and written again after
            // the lock.
            boolean trackEnabled = RemoteConfigManager2.getInstance().getBoolean("app_SensorDataTrackEnabled", true);
            SharedPreferences.Editor editor = null;
            SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putBoolean("is_sensors_data_track_enabled", trackEnabled);
                editor.apply();
            }
        }


        boolean trackEnabled = RemoteConfigManager2.getInstance().getBoolean("app_SensorDataTrackEnabled", true);
        SharedPreferences.Editor editor = null;
        SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putBoolean("is_sensors_data_track_enabled", trackEnabled);
            editor.apply();
        }
    }
}
