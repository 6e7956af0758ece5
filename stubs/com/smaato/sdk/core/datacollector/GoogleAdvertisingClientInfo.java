// Stand-in for the Smaato SDK's com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
// (the SDK is not served): no advertising id is fetched, so tracking counts as limited.
package com.smaato.sdk.core.datacollector;

public final class GoogleAdvertisingClientInfo {

    public void fetchGAIDandTrackingEnabled() {
    }

    public boolean isLimitAdTrackingEnabled() {
        return true;
    }

    /** No advertising id is fetched. */
    public String getAdvertisingId() {
        return null;
    }
}
