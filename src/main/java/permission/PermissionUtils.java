/*
 * Static helpers for runtime permissions: one checks that a set is already granted, and the other
 * turns the arrays of a permission result into a single granted-or-denied callback. The caller
 * passes its result arrays straight through, along with any objects that may want the outcome;
 * only those implementing PermissionCallback hear of it.
 */
package permission;

import java.util.ArrayList;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    /**
     * True when every given permission is granted; an empty list counts as granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission not granted; for example, with CAMERA granted and STORAGE
        // denied it returns false at STORAGE and checks nothing after it.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hands the outcome of a permission request to each receiver that is a PermissionCallback:
     * onPermissionsGranted when every permission asked for was granted, otherwise
     * onPermissionsDenied with the ones refused.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A result array shorter than the permission array, such as the empty one Android
            // sends when a request is interrupted, counts each unmatched permission as denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // Receivers of other types are skipped; every callback gets the same denied list instance.
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallback) {
                PermissionCallback callback = (PermissionCallback) receiver;
                if (denied.isEmpty()) {
                    callback.onPermissionsGranted(requestCode);
                } else {
                    callback.onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }

    /**
     * A screen that asked for permissions with ActivityCompat.requestPermissions.
     */
    public interface PermissionCallback {
        void onPermissionsGranted(int requestCode);

        void onPermissionsDenied(int requestCode, ArrayList<String> deniedPermissions);
    }
}
