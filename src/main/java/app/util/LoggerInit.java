/*
 * Calls Logger.forClass once, when this class is initialized; the logger is discarded.
 */
package app.util;

import app.log2.Logger;

public final class LoggerInit {

    static {
        Logger.forClass(LoggerInit.class);
    }
}
