/*
 * Holds only a shared logger tagged ZipUtils.
 */
package app.util;

import app.log2.Logger;

public final class ZipUtils {

    public static final Logger LOG = new Logger("ZipUtils");
}
