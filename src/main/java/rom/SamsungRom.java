/*
 * isSamsung matches the manufacturer exactly, ignoring case, or any brand that contains "samsung"
 * once lower-cased.
 */
package rom;

import android.os.Build;

public final class SamsungRom extends RomVersionProvider.BaseVersionSource {
    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) || Build.BRAND.toLowerCase().contains("samsung");
    }
}
