/*
 * Calls Logger.create with this class once, when the class is initialized.
 */
package app.assets;

import app.log2.Logger;

public final class LogConfig {
    static {
        Logger.create(LogConfig.class);
    }

    public LogConfig() {
    }
}
