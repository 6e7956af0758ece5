/*
 * Gives a guide variant whose code list, status checks and guide launches share the codes 1, 2, 4,
 * 7, 5, 8 and 9, plus 15 when supported. Status for 2, 4 and 7 is fixed at -1, while overlay and
 * the PermissionHelper-backed codes are probed. showPermissionGuide runs a dedicated runnable for
 * 1, 2, 4 and 7 and delegates the rest to the base guide.
 */
package permission.actions;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import app.log2.Logger;
import app.permission.PermissionGuide;
import app.permission.PermissionHelper;
import permission.SpecialPermissionRequest;
import app.task.TaskRunnable;
import app.task.TaskRunnable2;

import java.util.HashSet;

/**
 * Oppo开关PermissionGuide
 */
public final class OppoPermissionUtil extends PermissionGuide {
    public static final Logger LOG = new Logger("OppoPermissionUtil");

    public boolean pending;

    @Override
    public final HashSet<Integer> getSupportedTypes() {
        // A new set is built on each call; 15 joins only when PermissionHelper reports all-files
        // access support.
        HashSet<Integer> types = new HashSet<>();
        types.add(1);
        types.add(2);
        types.add(4);
        types.add(7);
        // Reads PermissionHelper's logger; the value is unused.
        Logger helperLog = PermissionHelper.logger;
        types.add(8);
        types.add(5);
        types.add(9);
        if (PermissionHelper.isAllFilesAccessSupported()) {
            types.add(15);
        }
        return types;
    }

    @Override
    public final int checkPermission(int permissionType, Context context) {
        switch (permissionType) {
            // Code 1 also has its own runnable in showPermissionGuide, but its status here comes
            // straight from Settings.canDrawOverlays: 1 when allowed and 0 when not.
            case 1: {
                Logger helperLog = PermissionHelper.logger;
                return Settings.canDrawOverlays(context) ? 1 : 0;
            }
            case 2:
                return -1;
            case 4:
                return -1;
            case 5:
                return PermissionHelper.isNotificationListenerEnabled(context);
            case 7:
                return -1;
            case 8:
                return PermissionHelper.hasUsageStatsPermission(context);
            case 9:
                return PermissionHelper.isAccessibilityServiceEnabled(context);
            case 15:
                return PermissionHelper.hasAllFilesAccess();
            // Codes outside the switch, such as 3 or 10, return 1.
            default:
                return 1;
        }
    }

    @Override
    public final void showPermissionGuide(Activity activity, SpecialPermissionRequest dialog) {
        // Each runnable is built with a selector number, this guide and the activity, and run() is
        // called directly, so it completes before this method returns. Codes 5, 8, 9 and 15 go to
        // the base guide.
        switch (dialog.type) {
            case 1:
                new TaskRunnable(3, this, activity).run();
                break;
            case 2:
                new TaskRunnable2(3, this, activity).run();
                break;
            case 4:
                new DispatchRunnable(1, this, activity).run();
                break;
            case 7:
                new com.smaato.sdk.nativead.view.a_2(3, this, activity).run();
                break;
            default:
                super.showPermissionGuide(activity, dialog);
        }
    }
}
