// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.model.Companion (not served): a part of a VAST ad, built by the
// parser; no VAST ad is ever filled.
package com.smaato.sdk.video.vast.model;

public final class Companion {

    public static final class Builder {
        public Object value;

        public Builder setPxRatio(Float pxRatio) {
            return this;
        }

        public Builder setTrackingEvents(java.util.List trackingEvents) {
            return this;
        }
    }
}
