// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.model.VastBeacon (not served): a tracking URL of a VAST ad;
// no VAST ad is ever filled.
package com.smaato.sdk.video.vast.model;

public final class VastBeacon {
    public final String uri;

    public VastBeacon(String uri) {
        this.uri = uri;
    }

    public static final class Builder {
        public String uri;

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }
    }
}
