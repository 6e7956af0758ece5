/*
 * Reports whether the device runs Android 9 (API 28) or earlier.
 */
package app.image.io;

import android.os.Build;

public final class StorageVersion {
    public static boolean isLegacySdk() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
    }
}
