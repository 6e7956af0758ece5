/*
 * Lists and checks special-permission codes for one guide variant and launches custom guides for
 * codes 3 and 9. Supported codes are 1, 5, 3, 8 and 9, plus 15 when all-files access is supported.
 * Status for code 3 is fixed at -1, while the others come from Settings or PermissionHelper.
 */
package permission.actions;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import androidx.appcompat.app.w_2;

import app.tasks.CallbackRunnable;
import app.log2.Logger;
import app.permission.PermissionGuide;
import app.permission.PermissionHelper;
import permission.SpecialPermissionRequest;

import java.util.HashSet;

/**
 * 控制Samsung开关PermissionGuide
 */
public final class SamsungPermissionUtil extends PermissionGuide {
    public static final Logger LOG = new Logger("SamsungPermissionUtil");

    @Override
    public final HashSet<Integer> getSupportedTypes() {
        // A new set is built per call; code 15 depends on
        // PermissionHelper.isAllFilesAccessSupported.
        HashSet<Integer> types = new HashSet<>();
        types.add(1);
        // Reads PermissionHelper's logger; the value is unused.
        Logger helperLog = PermissionHelper.logger;
        types.add(5);
        types.add(3);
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
            // Overlay status maps Settings.canDrawOverlays true to 1 and false to 0.
            case 1: {
                Logger helperLog = PermissionHelper.logger;
                return Settings.canDrawOverlays(context) ? 1 : 0;
            }
            // Code 3 returns -1 without a check, and unmatched codes get 1.
            case 3:
                return -1;
            case 5:
                return PermissionHelper.isNotificationListenerEnabled(context);
            case 8:
                return PermissionHelper.hasUsageStatsPermission(context);
            case 9:
                return PermissionHelper.isAccessibilityServiceEnabled(context);
            case 15:
                return PermissionHelper.hasAllFilesAccess();
            default:
                return 1;
        }
    }

    @Override
    public final void showPermissionGuide(Activity activity, SpecialPermissionRequest dialog) {
        // Codes 3 and 9 get runnables that run inline on the calling thread, and for 9
        // CallbackRunnable takes the activity before this guide. Every other code, including
        // overlay code 1, uses the base guide.
        switch (dialog.type) {
            case 3:
                new w_2(28, this, activity).run();
                break;
            case 9:
                new CallbackRunnable(27, activity, this).run();
                break;
            default:
                super.showPermissionGuide(activity, dialog);
        }
    }
}
