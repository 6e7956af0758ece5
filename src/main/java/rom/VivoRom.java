/*
 * A lazily created singleton version source that reads the ro.vivo.os.version system property.
 */
package rom;

import app.log2.Logger;
import app.util.AppUtils;

public final class VivoRom extends RomVersionProvider.BaseVersionSource {
    public static VivoRom instance;

    static {
        Logger.forTag("");
    }

    public static VivoRom getInstance() {
        VivoRom vivoRom;
        // The outer check avoids locking after creation. The inner one, under the class lock,
        // keeps two racing threads from each creating an instance, so every caller shares one
        // object.
        if (instance == null) {
            synchronized (VivoRom.class) {
                if (instance == null) {
                    instance = new VivoRom();
                }
            }
        }
        vivoRom = instance;
        return vivoRom;
    }

    @Override // rom.RomVersionProvider.BaseVersionSource
    public final String getVersion() {
        return AppUtils.getSystemProperty("ro.vivo.os.version");
    }
}
