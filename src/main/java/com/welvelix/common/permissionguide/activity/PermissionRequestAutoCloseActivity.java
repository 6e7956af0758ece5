/*
 * Opens a system settings page for one permission and closes itself once the user is done.
 * onCreate picks a guide from GUIDES by the "aola:permission" extra. The first onResume marks the
 * guide handled, calls jumpToSettings and starts a 200 ms poll of isGranted on the main-thread
 * handler. When the poll sees the permission granted, it starts this activity again with the same
 * extra, and any onResume after the first finishes the activity. Each guide subclass pairs a
 * settings intent, usually followed by a guide dialog, with a status check for its permission.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import app.ui.base.BaseActivity;
import java.util.function.Supplier;
import app.log2.Logger;
import app.permission.PermissionHelper;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.presenter2.ActivityPresenter;
import tracking.EventTracker;

import java.util.HashMap;

/**
 * 自动关闭的引导页
 */
public class PermissionRequestAutoCloseActivity extends BaseActivity<ActivityPresenter> {

    /**
     * Built once when the class loads, so its API-level checks run a single time per process.
     */
    public static final PermissionGuideRegistry GUIDES = new PermissionGuideRegistry();

    /***********************************************activity********************************************/
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created in onCreate and used by onResume and the poll; its handled flag is what turns a
     * later resume into finish().
     */
    public PermissionGuide guide;

    /**
     * Raw extra value kept for the relaunch intent and for the failure event.
     */
    public String permission;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_listen);
        // Tapping anywhere on the root closes the page, which also stops polling through the
        // isFinishing check.
        findViewById(R.id.root).setOnClickListener(view -> finish());

        // A missing extra gives null, and since no null key is registered the lookup below fails
        // the same way as an unknown key, e.g. "permission[null] is not support".
        permission = getIntent().getStringExtra("aola:permission");
        Supplier<PermissionGuide> supplier = GUIDES.get(permission);
        if (supplier == null) {
            throw new RuntimeException(String.format("permission[%s] is not support", permission));
        }
        guide = supplier.get();
    }

    @Override
    public final void onDestroy() {
        // Drops any queued poll so the handler no longer holds this destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // True on every resume after the first, e.g. when the user comes back from the settings
        // page, so the page closes instead of jumping again.
        if (guide.handled) {
            finish();
        } else {
            try {
                // Set before jumping so a later resume closes the page even if the user leaves
                // settings without granting.
                guide.handled = true;
                guide.jumpToSettings(this);
                // The first poll runs 200 ms after the jump; relaunchWhenGranted reschedules
                // itself until the grant is seen or the activity finishes.
                handler.postDelayed(() -> relaunchWhenGranted(this), 200);
            } catch (Exception e) {
                // Any failure to open settings, such as no activity matching an intent, is
                // reported with the permission key, and the page closes instead of waiting.
                EventTracker tracker = EventTracker.getInstance();
                HashMap<String, Object> params = new HashMap<>();
                params.put("permission", permission);
                tracker.trackEvent("jump_to_permission_auto_close_failed", params);
                finish();
            }
        }
    }

    // Polls until the permission is granted, then brings this activity back to the front.
    public static void relaunchWhenGranted(PermissionRequestAutoCloseActivity activity) {
        // Ends the poll chain once the activity is closing, e.g. after a tap on the root.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.guide.isGranted(activity)) {
            Intent intent = new Intent(activity, PermissionRequestAutoCloseActivity.class);
            intent.putExtra("aola:permission", activity.permission);
            // No new poll is posted on this branch, so polling stops after one relaunch.
            activity.startActivity(intent);
        } else {
            // Same 200 ms interval; the lambda holds the activity until onDestroy's
            // removeCallbacksAndMessages releases it.
            activity.handler.postDelayed(() -> relaunchWhenGranted(activity), 200);
        }
    }

    /***********************************************guide********************************************/

    public static final class NotificationGuide extends PermissionGuide {

        @Override
        public final void jumpToSettings(Activity context) {
            // From API 26 this opens the app's notification settings page; if starting it throws,
            // it falls back to the app details page, which is also the only target below API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    context.startActivity(intent);
                } catch (Exception e2) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }
        }

        @Override
        public final boolean isGranted(Activity context) {
            NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // Reports only the app-wide notification switch; channel-level settings are not
            // checked.
            return manager.areNotificationsEnabled();
        }
    }

    public static final class FloatWindowGuide extends PermissionGuide {

        @Override
        public final void jumpToSettings(Activity context) {
            Uri packageURI = Uri.parse("package:" + context.getPackageName());
            // The package: URI points the overlay settings page at this app.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageURI);
            context.startActivity(intent);
            // After settings is launched, a guide dialog is shown whose type depends on whether
            // the device is on API 30 or above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                CommonGuideDialogActivity.showGuideByType(3, context);
            } else {
                CommonGuideDialogActivity.showGuideByType(4, context);
            }
        }

        @Override
        public final boolean isGranted(Activity context) {
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // From API 29 unsafeCheckOpNoThrow is used, the replacement for checkOpNoThrow there;
            // both return a mode instead of throwing.
            int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? appOpsMgr.unsafeCheckOpNoThrow(
                            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                            Process.myUid(),
                            context.getPackageName()
                    )
                    : appOpsMgr.checkOpNoThrow(
                            AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                            Process.myUid(),
                            context.getPackageName()
                    );
            // Only MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED read as not granted.
            return mode == AppOpsManager.MODE_ALLOWED;
        }
    }

    public static final class ManageStorageGuide extends PermissionGuide {

        @Override
        public final void jumpToSettings(Activity context) {
            Uri fromParts = Uri.parse("package:" + context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, fromParts);
            // Targets the settings app's all-files-access screen directly; resolveActivity checks
            // that this component exists on the device before it is started.
            ComponentName manageApplicationsActivity = new ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings$AppManageExternalStorageActivity"
            );
            intent.setComponent(manageApplicationsActivity);
            if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(intent);
            } else {
                // The fallback drops the explicit component and lets the system resolve the action
                // within the default category.
                intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, fromParts);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                context.startActivity(intent);
            }

            CommonGuideDialogActivity.showGuideByType(4, context);
        }

        @Override
        public final boolean isGranted(Activity context) {
            // Reports this app's all-files access; the key is registered only from API 30, where
            // this call exists.
            return Environment.isExternalStorageManager();
        }
    }

    public static final class UsageStatsGuide extends PermissionGuide {

        @Override
        public final void jumpToSettings(Activity context) {
            // Same explicit-component-then-action pattern as the storage guide, wrapped in a try;
            // any exception opens the generic usage access list without the package URI.
            try {
                Uri fromParts = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, fromParts);
                ComponentName manageApplicationsActivity = new ComponentName(
                        "com.android.settings",
                        "com.android.settings.Settings$AppUsageAccessSettingsActivity"
                );
                intent.setComponent(manageApplicationsActivity);
                if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    context.startActivity(intent);
                } else {
                    intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, fromParts);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            }


            // Picks the guide dialog type by whether the device is on API 29 or above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                CommonGuideDialogActivity.showGuideByType(4, context);
            } else {
                CommonGuideDialogActivity.showGuideByType(3, context);
            }
        }

        @Override
        public final boolean isGranted(Activity context) {
            AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? appOpsMgr.unsafeCheckOpNoThrow(
                            AppOpsManager.OPSTR_GET_USAGE_STATS,
                            Process.myUid(),
                            context.getPackageName()
                    )
                    : appOpsMgr.checkOp(
                            AppOpsManager.OPSTR_GET_USAGE_STATS,
                            Process.myUid(),
                            context.getPackageName()
                    );
            // As in the float-window check, only MODE_ALLOWED counts as granted.
            return mode == AppOpsManager.MODE_ALLOWED;
        }
    }

    public static final class ExactAlarmGuide extends PermissionGuide {

        @Override
        public final void jumpToSettings(Activity context) {
            // Opens the exact-alarm permission page for this package; the action exists from API
            // 31, the same level at which the registry adds this guide.
            Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
            CommonGuideDialogActivity.showGuideByType(4, context);
        }

        @Override
        public final boolean isGranted(Activity context) {
            Logger logger = PermissionHelper.logger;
            // The value is read fresh on each poll, so a change made on the settings page is seen
            // within about 200 ms.
            return ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms();
        }
    }

    /**
     * Contract for one permission: jumpToSettings opens its page and may throw, which onResume
     * catches, and isGranted is polled on the main thread every 200 ms.
     */
    public abstract static class PermissionGuide {
        /**
         * False until the first onResume of the owning activity and never reset, so each guide
         * jumps to settings at most once.
         */
        public boolean handled = false;
        public abstract void jumpToSettings(Activity context);
        public abstract boolean isGranted(Activity context);
    }
}
