/*
 * A version source whose getVersion returns whatever AppUtils.getSystemProperty gives for its key.
 */
package rom;

import app.log2.Logger;
import app.util.AppUtils;

public final class MiuiRom extends RomVersionProvider.BaseVersionSource {
    public static MiuiRom instance;

    static {
        Logger.forTag("");
    }

    @Override // rom.RomVersionProvider.BaseVersionSource
    public final String getVersion() {
        return AppUtils.getSystemProperty("");
    }
}
