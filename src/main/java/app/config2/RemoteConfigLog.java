package app.config2;

import common.Logger;

public final class RemoteConfigLog
{
    public static final Logger log;

    static
    {
        log = new Logger("FirebaseRemoteConfigProvider");
    }
}
