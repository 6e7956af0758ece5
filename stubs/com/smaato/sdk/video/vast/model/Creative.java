// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.model.Creative (not served): a part of a VAST ad, built by the parser; no VAST ad is ever filled.
package com.smaato.sdk.video.vast.model;

public final class Creative {

    public static final class Builder {
        public String value;

        public Builder setAdId(String value) {
            this.value = value;
            return this;
        }
    }
}
