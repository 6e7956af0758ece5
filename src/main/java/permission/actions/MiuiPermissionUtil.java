/*
 * Implements the permission guide used with MIUI system screens. getSupportedTypes lists the
 * codes. checkPermission probes overlay, usage stats, accessibility, notification-listener and
 * all-files access, plus an app op for code 10. showPermissionGuide runs a per-code runnable or
 * falls back to the base guide. Two static helpers open a system screen for this app and then
 * start an in-app guide dialog.
 */
package permission.actions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.w_2;
import androidx.room.q_2;

import app.tasks.CallbackRunnable;
import app.permission.AccessibilityGuideText;
import rom.MiuiRom;
import image.ImageDownloadTask;
import app.log2.Logger;
import app.permission.PermissionGuide;
import app.permission.PermissionHelper;
import app.permission.PermissionManager;
import permission.SpecialPermissionRequest;
import app.task.TaskRunnable;
import app.task.TaskRunnable2;
import app.util.AppUtils;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import java.lang.reflect.Method;
import java.util.HashSet;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 控制Miui开关PermissionGuide
 */
public final class MiuiPermissionUtil extends PermissionGuide {
    public static final Logger LOG = Logger.forClass(MiuiPermissionUtil.class);

    /**
     * Opens the security center's permission editor for this app's package and then shows the
     * in-app guide for permissionType. Which editor activity is chosen depends on the MIUI version
     * property.
     */
    public static void openPermissionEditor(Activity activity, int permissionType) {
        MiuiRom miuiRom = MiuiRom.instance;
        Intent intent;
        // The property is read twice. "v6" or "v7" in any letter case selects
        // AppPermissionsEditorActivity; every other value, including null, selects
        // PermissionsEditorActivity.
        if ("v6".equalsIgnoreCase(AppUtils.getSystemProperty("ro.miui.ui.version.name")) || "v7".equalsIgnoreCase(AppUtils.getSystemProperty("ro.miui.ui.version.name"))) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
        } else {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
        }

        // If startActivity throws, for example when the target activity is absent, the guide
        // dialog is skipped and the exception is only logged.
        try {
            activity.startActivity(intent);
            CommonGuideDialogActivity.showGuideByType(permissionType, activity);
        } catch (Exception e) {
            LOG.error(null, e);
        }
    }

    /**
     * Starts the system Settings activity directly on the accessibility-service toggle fragment
     * for this package, then starts a guide dialog. Unlike openPermissionEditor, a failing
     * startActivity is not caught and reaches the caller.
     */
    public static void openAccessibilitySettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MAIN");

        String packageName = activity.getPackageName();

        intent.setComponent(new ComponentName("com.android.settings",
                "com.android.settings.Settings"));
        // The fragment-args extra is set to 0 here and replaced by the bundle further down,
        // because a later putExtra with the same key overwrites the earlier value.
        intent.putExtra(":android:show_fragment_short_title", 0);
        intent.putExtra(":android:show_fragment_args", 0);
        intent.putExtra(":android:show_fragment_title", 0);
        intent.putExtra(":android:no_headers", true);
        intent.putExtra("setting:ui_options", 1);

        Bundle bundle = new Bundle();

        PermissionManager.getInstance().getProvider().getClass();
        bundle.putString("summary", null);
        // The provider must be an AccessibilityGuideText; otherwise the cast throws
        // ClassCastException before any screen opens.
        bundle.putString("title", ((AccessibilityGuideText) PermissionManager.getInstance().getProvider()).getTitle());

        PermissionManager.getInstance().getProvider().getClass();
        bundle.putString("preference_key", packageName + "/null");
        bundle.putParcelable("component_name", new ComponentName(packageName, null));
        bundle.putBoolean("checked", false);

        intent.putExtra(":android:show_fragment",
                "com.android.settings.accessibility.ToggleAccessibilityServicePreferenceFragment");
        intent.putExtra(":android:show_fragment_args", bundle);

        activity.startActivity(intent);

        // Both dialog strings come from the app's resources, and the dialog is started only after
        // the Settings activity.
        CommonAnimGuideEnableDialogActivity.start(activity, false, activity.getString(R.string.dialog_msg_single_option_enable), activity.getString(R.string.text_open_service));

    }

    @Override
    public final HashSet<Integer> getSupportedTypes() {
        // A new set is built on each call; code 15 is added only when all-files access is
        // supported.
        HashSet<Integer> types = new HashSet<>();
        types.add(10);
        types.add(4);
        types.add(2);
        types.add(6);
        types.add(1);
        types.add(11);
        // Reads PermissionHelper's logger; the value is unused.
        Logger helperLog = PermissionHelper.logger;
        types.add(8);
        types.add(5);
        types.add(9);
        types.add(13);
        types.add(3);
        types.add(14);
        if (PermissionHelper.isAllFilesAccessSupported()) {
            types.add(15);
        }
        return types;
    }

    @Override
    public final int checkPermission(int permissionType, Context context) {
        // Unlike the other guides here, unmatched codes return -1 rather than 1. The supported
        // codes 4, 2, 6, 11, 13, 3 and 14 have no case, so they also land in default and get -1.
        switch (permissionType) {
            case 1:
                return Settings.canDrawOverlays(context) ? 1 : 0;
            case 8:
                return PermissionHelper.hasUsageStatsPermission(context);
            case 9:
                return PermissionHelper.isAccessibilityServiceEnabled(context);
            case 5:
                return PermissionHelper.isNotificationListenerEnabled(context);
            case 10:
                // Returns 1 only when the reflective check yields MODE_ALLOWED, and 0 for any
                // other mode. A null AppOpsManager, or any reflection failure such as a missing
                // method or an invocation error, falls through to -1.
                final AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (ops != null) {
                    try {
                        // Checks app op 10021 through a reflective call to checkOpNoThrow
                        Method method = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
                        Integer result = (Integer) method.invoke(ops, 10021, android.os.Process.myUid(), context.getPackageName());
                        return result != null && result == AppOpsManager.MODE_ALLOWED ? 1 : 0;
                    } catch (Exception e) {
                        LOG.error(null, e);
                    }
                }
                return -1;
            case 15:
                return PermissionHelper.hasAllFilesAccess();
            default:
                return -1;
        }
    }

    @Override
    public final void showPermissionGuide(Activity activity, SpecialPermissionRequest dialog) {
        // Every case runs its runnable synchronously on the calling thread; code 3 passes the
        // activity before this guide, unlike the other cases. The supported codes 8, 5 and 15 have
        // no case and use the base guide.
        switch (dialog.type) {
            case 1:
                new PermissionActionRunnable(1, this, activity).run();
                break;
            case 4:
                new q_2(16, this, activity).run();
                break;
            case 2:
                new ImageDownloadTask(27, this, activity).run();
                break;
            case 6:
                new TaskRunnable(2, this, activity).run();
                break;
            case 9:
                new TaskRunnable2(2, this, activity).run();
                break;
            case 10:
                new DispatchRunnable(0, this, activity).run();
                break;
            case 11:
                new com.smaato.sdk.nativead.view.a_2(2, this, activity).run();
                break;
            case 13:
                new w_2(27, this, activity).run();
                break;
            case 3:
                new CallbackRunnable(26, activity, this).run();
                break;
            case 14:
                new ResultDispatcher(0, this, activity).run();
                break;
            default:
                super.showPermissionGuide(activity, dialog);
        }
    }
}
