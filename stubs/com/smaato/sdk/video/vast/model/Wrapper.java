// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.model.Wrapper (not served): a part of a VAST ad, built by the parser; no VAST ad is ever filled.
package com.smaato.sdk.video.vast.model;

public final class Wrapper {

    public static final class Builder {
        public Boolean value;

        public Builder setFollowAdditionalWrappers(Boolean value) {
            this.value = value;
            return this;
        }
    }
}
