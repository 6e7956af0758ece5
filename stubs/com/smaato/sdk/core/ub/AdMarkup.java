// Stand-in for the Smaato SDK's com.smaato.sdk.core.ub.AdMarkup (not served): a cached ad's markup and its session id.
package com.smaato.sdk.core.ub;

public final class AdMarkup {
    public final String markup;
    public final String sessionId;

    public AdMarkup(String markup, String sessionId) {
        this.markup = markup;
        this.sessionId = sessionId;
    }
}
