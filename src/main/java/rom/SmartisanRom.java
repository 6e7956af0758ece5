/*
 * A lazily created single version source whose version is a ROM-specific system property, read
 * through AppUtils.
 */
package rom;

import app.log2.Logger;
import app.util.AppUtils;

public final class SmartisanRom extends RomVersionProvider.BaseVersionSource {
    public static SmartisanRom instance;

    static {
        Logger.forTag("");
    }

    public static SmartisanRom getInstance() {
        SmartisanRom smartisanRom;
        // Checked once without the lock and again inside it, so concurrent first calls create only
        // one instance.
        if (instance == null) {
            synchronized (SmartisanRom.class) {
                if (instance == null) {
                    instance = new SmartisanRom();
                }
            }
        }
        smartisanRom = instance;
        return smartisanRom;
    }

    @Override // rom.RomVersionProvider.BaseVersionSource
    public final String getVersion() {
        // The value comes straight from AppUtils with no fallback, so whatever it returns for an
        // absent property reaches the caller.
        return AppUtils.getSystemProperty("ro.smartisan.version");
    }
}
