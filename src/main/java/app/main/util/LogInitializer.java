package app.main.util;

import app.log2.Logger;

public final class LogInitializer {

    static {
        Logger.fromClass(LogInitializer.class);
    }

}
