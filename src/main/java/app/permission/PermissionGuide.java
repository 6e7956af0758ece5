/*
 * Base for device-specific permission guides. Subclasses report which permission type ids they
 * support and check the state of a type. showPermissionGuide opens the matching settings flow for
 * a request. PermissionManager.createHelper picks one subclass per device and caches it.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;

import com.ironsource.bx_2;

import android.content.Intent;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import app.log2.Logger;

import permission.SpecialPermissionRequest;

import java.util.HashSet;

public abstract class PermissionGuide {

    public static final Logger logger = new Logger("PermissionUtil");

    public abstract HashSet getSupportedTypes();

    public abstract int checkPermission(int permissionTypeId, Context context);

    /**
     * Dispatches on the request's type id. Only ids 1, 5, 8, 9 and 15 start a flow; any other id
     * is logged as an error and no screen opens.
     */
    public void showPermissionGuide(Activity activity, SpecialPermissionRequest permissionRequest) {
        final int permissionTypeId = permissionRequest.type;
        if (permissionTypeId == 1) {
            // The overlay permission: its settings page, closed again once it is granted.
            Intent intent = new Intent(activity, PermissionRequestAutoCloseActivity.class);
            intent.putExtra("aola:permission", "float_window");
            activity.startActivityForResult(intent, 0);
        } else if (permissionTypeId == 5) {
            // Type 5 reuses the notification access flow, which also shows the guide dialog once a
            // settings page has opened.
            PermissionHelper.openNotificationAccessSettings(activity);
        } else if (permissionTypeId == 8) {
            new com.smaato.sdk.core.openmeasurement.b_2(activity, 3).run();
        } else if (permissionTypeId == 9) {
            new com.smaato.sdk.core.openmeasurement.c_2(activity, 6).run();
        } else if (permissionTypeId == 15) {
            new bx_2(activity, 11).run();
        } else {
            String msg = "Unexpected permission type, typeId: " + permissionTypeId;
            logger.error(msg, null);
        }
    }
}
