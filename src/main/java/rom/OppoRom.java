/*
 * A lazily created singleton version source that returns the ro.build.version.opporom system
 * property.
 */
package rom;

import app.util.AppUtils;

public final class OppoRom extends RomVersionProvider.BaseVersionSource {
    public static OppoRom instance;

    public static OppoRom getInstance() {
        // Double-checked: only early callers take the lock, and the inner check keeps a second
        // thread from replacing an instance already made.
        if (instance == null) {
            synchronized (OppoRom.class) {
                if (instance == null) {
                    instance = new OppoRom();
                }
            }
        }
        return instance;
    }

    @Override // rom.RomVersionProvider.BaseVersionSource
    public final String getVersion() {
        return AppUtils.getSystemProperty("ro.build.version.opporom");
    }
}
