package rom;

import app.log2.Logger;
import app.util.AppUtils;

public final class LoggerHolder extends RomVersionProvider.BaseVersionSource {
    public static LoggerHolder instance;
    public static final Logger logger;

    static {
        String forTag;
        forTag = Logger.forTag("");
        logger = new Logger(forTag);
    }

    public static LoggerHolder getInstance() {
        LoggerHolder loggerHolder;
        if (instance == null) {
            synchronized (LoggerHolder.class) {
                if (instance == null) {
                    instance = new LoggerHolder();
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
