/*
 * Holds one shared Logger with a fixed tag, used by CutoutCallback.
 */
package app.cutout;

import app.log2.Logger;

public final class CutoutLogs {
    public static final Logger logger = new Logger("CutoutImageServerProcessor");
}
