package app.config;

import logging.Logger;

public final class AppConstants {

    public static final int DEFAULT_MODE = 0;

    static {
        Logger.create("");
        boolean debug = Logger.DEBUG;
    }

}
