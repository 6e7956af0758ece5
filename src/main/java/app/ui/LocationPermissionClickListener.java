/*
 * When the dialog button is clicked, answers a WebView geolocation prompt for one origin. If fine
 * or coarse location is already granted, it allows the origin at once. Otherwise it parks the
 * callback on the shared WebPermissionHolder, registers a kind 0 SwitchableConsumer as the
 * activity's result callback and launches a runtime permission request. That consumer later
 * reports the user's choice to the parked callback and clears it.
 */
package app.ui;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import androidx.fragment.app.FragmentActivity;

import app.util.AppUtils;

import com.welvelix.common.ui.view.ThWebView.WebPermissionHolder;

import ui.base.ThinkActivity;

import androidx.core.content.ContextCompat;

public final class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final WebPermissionHolder webPermission;
    public final FragmentActivity activity;
    public final GeolocationPermissions.Callback callback;
    public final ThinkActivity locationHolder;
    public final String origin;

    public LocationPermissionClickListener(WebPermissionHolder webPermission, FragmentActivity activity, GeolocationPermissions.Callback callback, ThinkActivity locationHolder, String origin) {
        this.webPermission = webPermission;
        this.activity = activity;
        this.callback = callback;
        this.locationHolder = locationHolder;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WebPermissionHolder webPermission = this.webPermission;
        webPermission.getClass();
        FragmentActivity activity = this.activity;
        String fineLocation = "android.permission.ACCESS_FINE_LOCATION";
        // 0 is PackageManager.PERMISSION_GRANTED, so any other value means not granted.
        int fineStatus = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
        GeolocationPermissions.Callback callback = this.callback;
        String origin = this.origin;
        // Ask for a location permission only when neither fine nor coarse location is granted yet
        if (fineStatus != 0 && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            // Coarse location is requested unless a rationale should be shown for it; in that case
            // fine location is requested instead.
            String permission = !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")
                    ? "android.permission.ACCESS_COARSE_LOCATION" : fineLocation;
            // Must be stored before launching, because the consumer reads this field when the
            // result arrives.
            webPermission.pendingGeolocationCallback = callback;
            SwitchableConsumer consumer = new SwitchableConsumer(0, webPermission, origin);
            ThinkActivity holder = this.locationHolder;
            holder.resultCallback = consumer;
            holder.permissionLauncher.launch(permission);
        } else {
            // Allows the origin and asks the WebView to retain the decision.
            callback.invoke(origin, true, true);
        }
    }
}
