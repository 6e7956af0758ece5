/*
 * Lists and checks special-permission codes for a guide that does not override
 * showPermissionGuide, so every guide launch uses PermissionGuide's own handling. The supported
 * codes are overlay code 1, codes 5, 8 and 9, and code 15 only where all-files access is
 * supported.
 */
package permission.actions;

import android.content.Context;
import android.provider.Settings;

import app.log2.Logger;
import app.permission.PermissionGuide;
import app.permission.PermissionHelper;

import java.util.HashSet;

public final class GenericPermissionUtil extends PermissionGuide {
    static {
        // Reads Logger's tag; the value is unused.
        String tag = Logger.TAG;
    }

    @Override
    public final HashSet<Integer> getSupportedTypes() {
        HashSet<Integer> types = new HashSet<>();
        types.add(1);
        // Reads PermissionHelper's logger; the value is unused.
        Logger helperLog = PermissionHelper.logger;
        types.add(5);
        types.add(8);
        types.add(9);
        if (PermissionHelper.isAllFilesAccessSupported()) {
            types.add(15);
        }
        return types;
    }

    @Override
    public final int checkPermission(int permissionType, Context context) {
        switch (permissionType) {
            // Only code 1 is checked directly: Settings.canDrawOverlays returning true gives 1 and
            // false gives 0.
            case 1: {
                Logger helperLog = PermissionHelper.logger;
                return Settings.canDrawOverlays(context) ? 1 : 0;
            }
            case 5:
                return PermissionHelper.isNotificationListenerEnabled(context);
            case 8:
                return PermissionHelper.hasUsageStatsPermission(context);
            case 9:
                return PermissionHelper.isAccessibilityServiceEnabled(context);
            case 15:
                return PermissionHelper.hasAllFilesAccess();
            // Codes without a case, including any that the supported set never lists, return 1.
            default:
                return 1;

        }
    }


}
