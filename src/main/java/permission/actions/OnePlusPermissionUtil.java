/*
 * Lists and checks special-permission codes for one guide variant and opens custom guides for two
 * of them. getSupportedTypes and checkPermission agree on codes 1, 3, 4, 5, 8 and 9, plus 15 where
 * supported. showPermissionGuide special-cases only 4 and 3, whose status checks return -1, and
 * delegates every other code to PermissionGuide.
 */
package permission.actions;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import androidx.room.q_2;

import image.ImageDownloadTask;
import app.log2.Logger;
import app.permission.PermissionGuide;
import app.permission.PermissionHelper;
import permission.SpecialPermissionRequest;

import java.util.HashSet;

/**
 * 一加开关PermissionGuide
 */
public final class OnePlusPermissionUtil extends PermissionGuide {
    public static final Logger LOG = new Logger("OnePlusPermissionUtil");

    @Override
    public final HashSet<Integer> getSupportedTypes() {
        // A new set is built per call, and 15 is added only when all-files access is supported.
        HashSet<Integer> types = new HashSet<>();
        types.add(1);
        types.add(4);
        types.add(3);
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
            // The overlay check maps true to 1 and false to 0. Codes 4 and 3 return -1 without a
            // check, and unlisted codes fall through to 1.
            case 1: {
                Logger helperLog = PermissionHelper.logger;
                return Settings.canDrawOverlays(context) ? 1 : 0;
            }
            case 4:
                return -1;
            case 5:
                return PermissionHelper.isNotificationListenerEnabled(context);
            case 3:
                return -1;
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
        // Both runnables are built with a selector number, this guide and the activity, and run
        // inline on the calling thread. Code 1, though supported, is left to the base guide.
        switch (dialog.type) {
            case 4:
                new q_2(17, this, activity).run();
                break;
            case 3:
                new ImageDownloadTask(28, this, activity).run();
                break;
            default:
                super.showPermissionGuide(activity, dialog);
        }
    }
}
