package telbevo;

import app.log2.Logger;

public final class EmptyRom extends RomVersionProvider.BaseVersionSource {
    public static EmptyRom instance;

    static {
        Logger.forTag("");
    }

    @Override // telbevo.RomVersionProvider.BaseVersionSource
    public final String getVersion() {
        return "";
    }
}
