/*
 * Static checks and settings shortcuts for special Android permissions. The check methods answer 1
 * for granted and 0 otherwise, the same int form that PermissionGuide.checkPermission returns. The
 * checks that read settings or package info log lookup errors and answer 0. The open methods start
 * a system settings page and then lay a guide dialog from CommonGuideDialogActivity over it. The
 * accessibility one also needs PermissionManager's provider to be set so it can build its message.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import androidx.core.app.NotificationManagerCompat;

import app.permission.AccessibilityGuideText;

import tracking.EventTracker;

public final class PermissionHelper {

    public static final Logger logger = new Logger("PermissionHelper");

    /**
     * All files access (MANAGE_EXTERNAL_STORAGE) exists from Android 11, API 30, upward.
     */
    public static boolean isAllFilesAccessSupported() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R;
    }

    /**
     * 检测是否打开辅助功能服务。
     * <ul>
     * <li>返回 0 未开启
     * <li>返回 1 已开启
     * </ul>
     */
    public static int isAccessibilityServiceEnabled(Context context) {
        // Both the package name and the stored list are lower-cased, so the match ignores case. It
        // is a substring test, so any enabled entry containing the package name counts.
        String serviceName = context.getPackageName().toLowerCase();
        int accessibilityEnabled = 0;
        try {
            accessibilityEnabled = Settings.Secure.getInt(context
                    .getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
            // A missing ACCESSIBILITY_ENABLED setting throws SettingNotFoundException and ends as
            // 0. A null services list also gives 0.
            if (accessibilityEnabled == 1) {
                String settingValue = Settings.Secure.getString(context
                        .getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                if (settingValue != null) {
                    return settingValue.toLowerCase().contains(serviceName) ? 1 : 0;
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            logger.error(null, e);
        }
        return 0;
    }

    public static int hasAllFilesAccess() {
        // Before API 30 there is no all-files permission to grant, so the check counts as passed
        // and returns 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return 1;
        }

        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager())
                ? 1 : 0;
    }

    /**
     * 获取是否开启通知栏权限。
     * <ul>
     * <li>返回 0 未开启
     * <li>返回 1 已开启
     * </ul>
     */
    public static int isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        // Package names must match exactly. An empty list of enabled listeners gives 0.
        for (String name : NotificationManagerCompat.getEnabledListenerPackages(context)) {
            if (name.equals(pkgName)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * 检测用户是否开启 Usage Stats 特殊权限。
     * <ul>
     * <li>返回 0 未开启
     * <li>返回 1 已开启
     * </ul>
     */
    public static int hasUsageStatsPermission(Context context) {
        Context appContext = context.getApplicationContext();
        // The value -1 marks a failed lookup of the app's own uid, which returns 0 before AppOps
        // is asked.
        int uid = -1;
        try {
            PackageManager packageManager = appContext.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            uid = applicationInfo.uid;
        } catch (Exception e) {
            logger.error(null, e);
        }

        if (uid < 0) {
            return 0;
        }

        @SuppressLint("WrongConstant")
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (manager != null) {
            int mode = manager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, context.getPackageName());
            // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give 0.
            if (mode == AppOpsManager.MODE_ALLOWED) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Jump to the system settings for opening Notification access.
     */
    @SuppressLint("InlinedApi")
    public static void openNotificationAccessSettings(Activity activity) {
        String action = Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS;
        try {
            // If no activity handles the standard action, the settings app's notification access
            // screen is opened by explicit component instead.
            activity.startActivity(new Intent(action));
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent();
                ComponentName componentName = new ComponentName(
                        "com.android.settings",
                        "com.android.settings.Settings$NotificationAccessSettingsActivity");
                intent.setComponent(componentName);
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                activity.startActivity(intent);
            } catch (Exception e1) {
                logger.error("Device not support Notification Access Settings, e: ", e);
                // When both launches fail, no guide is shown; the guide dialog below only follows
                // a settings page that has started.
                return;
            }
        }
        CommonGuideDialogActivity.showGuideByType(0, activity);
    }

    public static void openAccessibilitySettings(Activity activity) {
        try {
            final Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            activity.startActivity(intent);

            // The settings page has already started at this point. If getProvider throws because
            // no provider is set, or the provider is of another class, the catch below logs it and
            // tracks a failed jump even though settings opened.
            AccessibilityGuideText provider = (AccessibilityGuideText) PermissionManager.getInstance().getProvider();
            String message = activity.getString(R.string.dialog_msg_find_and_enable, provider.getIdentifier());
            CommonGuideDialogActivity.showGuideWithMessage(activity, message);

        } catch (Exception e) {
            logger.error("Exception", e);
            EventTracker.getInstance().trackEvent("jump_to_accessibility_permission_failed", null);
        }
    }

}
