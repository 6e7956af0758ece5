package media;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the device's media apps offer to the photo picker.
 */
public final class MediaQuery {

    public static final String GOOGLE_PHOTOS_PACKAGE = "com.google.android.apps.photos";

    /**
     * Whether Google Photos is installed, so that its picker can be offered as an album.
     */
    public static boolean isGooglePhotosInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GOOGLE_PHOTOS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
