/*
 * Supplies one PermissionGuide variant in which the supported codes, the status checks and the
 * guide launches all key on the same integer permission codes. getSupportedTypes names the codes.
 * checkPermission returns an int for each code, either fixed or taken from PermissionHelper.
 * showPermissionGuide runs a dedicated runnable for four of the codes and leaves the rest to the
 * base guide.
 */
package permission.actions;

import android.app.Activity;
import android.content.Context;

import androidx.room.q_2;

import image.ImageDownloadTask;
import app.log2.Logger;
import app.permission.PermissionGuide;
import app.permission.PermissionHelper;
import permission.SpecialPermissionRequest;
import app.task.TaskRunnable;

import java.util.HashSet;

public final class ExtraPermissionUtil extends PermissionGuide {
    public static final Logger LOG = Logger.forClass(ExtraPermissionUtil.class);

    @Override
    public final HashSet<Integer> getSupportedTypes() {
        // A new set is built on every call, so a caller can change the returned set without
        // affecting later calls.
        HashSet<Integer> types = new HashSet<>();
        types.add(1);
        types.add(6);
        types.add(4);
        types.add(2);
        // Reads PermissionHelper's logger; the value is unused.
        Logger helperLog = PermissionHelper.logger;
        types.add(5);
        types.add(8);
        types.add(9);
        // Code 15 is listed only when PermissionHelper reports all-files access support, and
        // checkPermission answers it with hasAllFilesAccess.
        if (PermissionHelper.isAllFilesAccessSupported()) {
            types.add(15);
        }
        return types;
    }

    @Override
    public final int checkPermission(int permissionType, Context context) {
        // Codes 1, 6, 4 and 2 return -1 without any check. Codes 5, 8, 9 and 15 defer to
        // PermissionHelper, and any other code falls to default and gets 1.
        switch (permissionType) {
            case 1:
                return -1;
            case 6:
                return -1;
            case 4:
                return -1;
            case 2:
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
        // Each case builds its runnable from a selector number plus this guide and the activity,
        // then calls run() directly, so the work happens on the calling thread before this method
        // returns. Codes 5, 8, 9 and 15 have no case and go to the base guide.
        switch (dialog.type) {
            case 1:
                new PermissionActionRunnable(2, this, activity).run();
                break;
            case 6:
                new q_2(18, this, activity).run();
                break;
            case 4:
                new ImageDownloadTask(29, this, activity).run();
                break;
            case 2:
                new TaskRunnable(4, this, activity).run();
                break;
            default:
                super.showPermissionGuide(activity, dialog);
        }
    }
}
