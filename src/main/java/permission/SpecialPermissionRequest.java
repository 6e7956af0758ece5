/*
 * Pairs a PermissionGuide with one permission type, so callers can read the state, test for a
 * grant, or send the user to grant it. Every check goes to the guide on each call, and nothing is
 * cached.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.permission.PermissionGuide;

/**
 * One special permission (overlay, notification access, usage stats, accessibility, all files...)
 * of the ROM helper that checks it and guides the user to it; {@code type} is the helper's type id.
 */
public final class SpecialPermissionRequest {
    public final PermissionGuide guide;
    public final int type;
    public Object callback;

    public SpecialPermissionRequest(PermissionGuide guide, int type) {
        this.guide = guide;
        this.type = type;
    }

    /**
     * 1 granted, 0 denied, -1 when the ROM cannot tell.
     */
    public int getPermissionState(Context context) {
        return guide.checkPermission(type, context);
    }

    /**
     * The explicit check for a state of -1: the system reports the permission as granted.
     */
    public boolean checkPermission(Context context) {
        // Only a state of exactly 1 counts, so both 0 and -1 give false.
        return guide.checkPermission(type, context) == 1;
    }

    /**
     * Shows the ROM's guide for this type, or the app's settings page when the helper has none.
     */
    public void request(Activity activity) {
        // Types that the guide does not list fall back to the system app-details screen for this
        // package, where the user can change the app's permissions by hand.
        if (guide.getSupportedTypes().contains(type)) {
            guide.showPermissionGuide(activity, this);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
