/*
 * A version source that returns an empty string instead of the base class's null, so callers
 * always get a non-null value from it.
 */
package rom;

import app.log2.Logger;

public final class EmptyRom extends RomVersionProvider.BaseVersionSource {
    public static EmptyRom instance;

    static {
        Logger.forTag("");
    }

    @Override // rom.RomVersionProvider.BaseVersionSource
    public final String getVersion() {
        return "";
    }
}
