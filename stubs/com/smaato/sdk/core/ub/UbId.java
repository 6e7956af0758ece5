// Stand-in for the Smaato SDK's com.smaato.sdk.core.ub.UbId (not served): the id of a cached unified-bidding ad.
package com.smaato.sdk.core.ub;

public final class UbId {
    public final String sessionId;

    public UbId(String sessionId) {
        this.sessionId = sessionId;
    }
}
