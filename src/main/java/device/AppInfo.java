/*
 * Reads a boolean resource through AppContextHolder.application, so Android's resource qualifiers
 * decide the result.
 */
package device;

import app.log2.AppContextHolder;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * What kind of device the program runs on.
 */
public final class AppInfo {

    /**
     * True on screens 600 dp wide and up (values-sw600dp), where the picker shows its banner at the
     * bottom instead of the top.
     */
    public static boolean isTablet() {
        // Throws NullPointerException if AppContextHolder.application is not set yet.
        return AppContextHolder.application.getResources().getBoolean(R.bool.is_tablet);
    }
}
