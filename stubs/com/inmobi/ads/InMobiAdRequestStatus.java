// Stand-in for the InMobi SDK's com.inmobi.ads.InMobiAdRequestStatus (not served): why an ad request ended.
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
    public final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }
}
