/*
 * Picks the device-specific PermissionGuide by probing system properties and build fields, and
 * holds the IdProvider used by guide messages. createHelper makes the guide once and caches it in
 * a static field, so every later call returns the same object. The provider is a public field that
 * callers assign, and getProvider fails until they do.
 */
package app.permission;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import permission.actions.ExtraPermissionUtil;
import permission.actions.GenericPermissionUtil;
import permission.actions.HuaweiPermissionHelper;
import permission.actions.MiuiPermissionUtil;
import permission.actions.OnePlusPermissionUtil;
import permission.actions.OppoPermissionUtil;
import permission.actions.SamsungPermissionUtil;

import rom.SamsungRom;
import rom.OppoRomVersionSource;

import app.util.AppUtils;

public final class PermissionManager {

    public static volatile PermissionManager instance;


    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public IdProvider provider;
    public static PermissionGuide helper;

    /**
     * Checks run in a fixed order and the first match wins, so a device matching two rules gets
     * the earlier helper. For example, a Samsung device is never checked for a MIUI property.
     */
    public static PermissionGuide createHelper() {
        if (helper != null) {
            return helper;
        }
        if (SamsungRom.isSamsung()) {
            helper = new SamsungPermissionUtil();
            return helper;
        }
        if (AppUtils.getSystemProperty("ro.build.display.id").toLowerCase().contains("oneplus")) {
            helper = new OnePlusPermissionUtil();
            return helper;
        }
        if (!TextUtils.isEmpty(AppUtils.getSystemProperty("ro.miui.ui.version.name"))) {
            helper = new MiuiPermissionUtil();
            return helper;
        }
        if (!TextUtils.isEmpty(AppUtils.getSystemProperty("ro.build.version.opporom"))) {
            OppoPermissionUtil oppoHelper = new OppoPermissionUtil();
            // The OPPO helper's pending flag records whether the ROM version is above 3.0.0.
            oppoHelper.pending = isOppoRomAboveV3();
            helper = oppoHelper;
            return helper;
        }
        // The model test is case-sensitive, while the manufacturer test ignores case.
        if (Build.MODEL.contains("vivo") || Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            helper = new ExtraPermissionUtil();
            return helper;
        }
        if (!TextUtils.isEmpty(AppUtils.getSystemProperty("ro.build.version.emui"))
                || Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
            helper = new HuaweiPermissionHelper();
            return helper;
        }
        // return generic helper in default
        helper = new GenericPermissionUtil();
        return helper;
    }

    // Compares the OPPO ROM version with 3.0.0; a version of at most two parts such as "3.0" counts as newer
    private static boolean isOppoRomAboveV3() {
        try {
            // Lower-casing and removing every "v" turns "V3.2" into "3.2", which splits into ["3",
            // "2"]. Major 3 passes on, and minor 2 is not 0, so the result is true. "2.1" stops at
            // the major part with false.
            String[] parts = AppUtils.getSystemProperty("ro.build.version.opporom").toLowerCase().replace("v", "")
                    .split("\\.");
            int length = parts.length;
            for (int i = 0; i < length; i++) {
                Integer part = Integer.valueOf(parts[i]);
                if (i == 0 && part.intValue() != 3) {
                    return part.compareTo(Integer.valueOf(3)) > 0;
                }
                if (i == 1 && part.intValue() != 0) {
                    return part.compareTo(Integer.valueOf(0)) > 0;
                }
            }
            if (length <= 2) {
                return true;
            }
            // Once the first two parts are 3 and 0, only the third part decides: "3.0.1" gives
            // true and "3.0.0" false. Further parts are ignored, and a non-numeric part throws
            // into the catch and gives false.
            return Integer.valueOf(parts[2]).compareTo(Integer.valueOf(0)) > 0;
        } catch (Exception e) {
            OppoRomVersionSource.logger.error(null, e);
            return false;
        }
    }

    @NonNull
    public final IdProvider getProvider() {
        if (provider == null) {
            throw new IllegalStateException("Call init first!");
        }
        return provider;
    }
}
