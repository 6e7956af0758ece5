/*
 * Holds the default mode constant; loading the class also calls Logger.create.
 */
package app.config;

import app.log2.Logger;

public final class AppConstants {

    public static final int DEFAULT_MODE = 0;

    static {
        Logger.create("");
        boolean debug = Logger.DEBUG;
    }

}
