package app.util;

import app.common.Logger;

public final class ZipUtils {

    public static final Logger LOG = new Logger("ZipUtils");
}
