// Stand-in for the Smaato SDK's com.smaato.sdk.core.ub.UbCache (not served): the cache's filter, an entry belongs to
// an id when their session ids match.
package com.smaato.sdk.core.ub;

public final class UbCache {
    private UbCache() {
    }

    public static boolean b(UbId id, AdMarkup markup) {
        return id.sessionId != null && id.sessionId.equals(markup.sessionId);
    }
}
