/*
 * A version source that returns the EMUI version from the ro.build.version.emui system property;
 * unlike OppoRom, it has no getInstance.
 */
package rom;

import app.log2.Logger;
import app.util.AppUtils;

public final class EmuiRom extends RomVersionProvider.BaseVersionSource {
    public static EmuiRom instance;

    static {
        Logger.forTag("");
    }

    @Override // rom.RomVersionProvider.BaseVersionSource
    public final String getVersion() {
        return AppUtils.getSystemProperty("ro.build.version.emui");
    }
}
