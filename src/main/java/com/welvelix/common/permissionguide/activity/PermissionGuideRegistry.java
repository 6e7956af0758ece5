/*
 * Maps each permission key to a supplier that builds a fresh guide on every call, so no two
 * activities share a guide's handled flag. Keys whose settings pages need newer platforms are
 * registered only on those platforms.
 */
package com.welvelix.common.permissionguide.activity;

import android.os.Build;

import java.util.function.Supplier;

import java.util.HashMap;

public final class PermissionGuideRegistry extends HashMap<String, Supplier<PermissionRequestAutoCloseActivity.PermissionGuide>> {

    public PermissionGuideRegistry() {
        super();
        put("usage_stats", () -> new PermissionRequestAutoCloseActivity.UsageStatsGuide());
        put("float_window", () -> new PermissionRequestAutoCloseActivity.FloatWindowGuide());
        // R is API 30; below it the key is absent, so a lookup returns null and
        // PermissionRequestAutoCloseActivity rejects it in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            put("manage_all_file", () -> new PermissionRequestAutoCloseActivity.ManageStorageGuide());
        }
        put("enable_notification", () -> new PermissionRequestAutoCloseActivity.NotificationGuide());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            put("exact_alarm", () -> new PermissionRequestAutoCloseActivity.ExactAlarmGuide());
        }
    }
}
