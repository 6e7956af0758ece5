/*
 * When run, asks the grant check for the permission's current status and records a PermissionGrant
 * event that maps the permission name to "true" or "false". On denial it records a second event,
 * PermissionGrantFailDevice, carrying device details.
 */
package app.global;

import android.os.Build;

import tracking.EventTracker;

import java.util.HashMap;
import java.util.Map;

public final class NotificationTimeoutRunnable implements Runnable {
    public final AppComponents.PermissionGrantCheck check;
    public final String permissionName;

    public NotificationTimeoutRunnable(AppComponents.PermissionGrantCheck check, String permissionName) {
        this.check = check;
        this.permissionName = permissionName;
    }

    @Override
    public final void run() {
        boolean isGranted = this.check.isGranted();

        EventTracker tracker = EventTracker.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put(this.permissionName, String.valueOf(isGranted));
        tracker.trackEvent("PermissionGrant", params);

        if (!isGranted) {
            tracker = EventTracker.getInstance();
            params = new HashMap<>();
            // The value joins the manufacturer and the API level with an underscore.
            params.put(this.permissionName, Build.MANUFACTURER + "_" + android.os.Build.VERSION.SDK_INT);
            tracker.trackEvent("PermissionGrantFailDevice", params);
        }
    }
}
