/*
 * Reads the same ro.build.version.opporom property as OppoRom, but as a separate lazily created
 * singleton with its own logger.
 */
package rom;

import app.log2.Logger;
import app.util.AppUtils;

public final class OppoRomVersionSource extends RomVersionProvider.BaseVersionSource {
    public static OppoRomVersionSource instance;
    /**
     * Built once in the static initializer when the class loads, before any getInstance call.
     */
    public static final Logger logger;

    static {
        String forTag;
        forTag = Logger.forTag("");
        logger = new Logger(forTag);
    }

    public static OppoRomVersionSource getInstance() {
        OppoRomVersionSource loggerHolder;
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (OppoRomVersionSource.class) {
                if (instance == null) {
                    instance = new OppoRomVersionSource();
                }
            }
        }
        loggerHolder = instance;
        return loggerHolder;
    }

    @Override // rom.RomVersionProvider.BaseVersionSource
    public final String getVersion() {
        return AppUtils.getSystemProperty("ro.build.version.opporom");
    }
}
