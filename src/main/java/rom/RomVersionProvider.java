/*
 * Defines the version-source contract and a base implementation that reports no version, plus a
 * static slot for a default source.
 */
package rom;

import app.log2.Logger;

public final class RomVersionProvider {
    public static BaseVersionSource defaultSource;

    static {
        Logger.forTag("");
    }

    public interface VersionSource {
        String getVersion();
    }

    public static class BaseVersionSource implements VersionSource {
        @Override // rom.RomVersionProvider.VersionSource
        public String getVersion() {
            // Null means no version is known; subclasses override this to read a real value.
            return null;
        }
    }
}
