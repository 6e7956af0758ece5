/*
 * Picks the permission by the running API level, so callers request one array and need no version
 * check of their own.
 */
package storage;

import android.Manifest;
import android.os.Build;

/**
 * The permissions needed to read the user's photos: the media permission from Android 13 on, the
 * storage permission before.
 */
public final class PermissionHelper {
    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * Returns the same choice as getStoragePermissions, as a new array on each call.
     */
    public static String[] getPermissions() {
        return getStoragePermissions();
    }
}
