/*
 * Holds the shared Logger that RemoteConfigInitializer writes its lifecycle debug messages to.
 */
package app.config2;

import app.log2.Logger;

public final class RemoteConfigLog
{
    public static final Logger log;

    static
    {
        log = new Logger("FirebaseRemoteConfigProvider");
    }
}
