package app.main.util;

import logging.Logger;

public final class LogInitializer {

    static {
        Logger.fromClass(LogInitializer.class);
    }

}
