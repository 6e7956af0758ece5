package rom;

import app.log2.Logger;
import app.util.AppUtils;

public final class RomTypeCheck extends RomVersionProvider.BaseVersionSource {
    public static RomTypeCheck instance;

    static {
        Logger.forTag("");
    }

    public static RomTypeCheck getInstance() {
        RomTypeCheck romTypeCheck;
        if (instance == null) {
            synchronized (RomTypeCheck.class) {
                if (instance == null) {
                    instance = new RomTypeCheck();
                }
            }
        }
        romTypeCheck = instance;
        return romTypeCheck;
    }

    @Override // rom.RomVersionProvider.BaseVersionSource
    public final String getVersion() {
        return AppUtils.getSystemProperty("ro.vivo.os.version");
    }
}
