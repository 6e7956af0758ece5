// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.model.Icon (not served): a part of a VAST ad, built by the parser; no VAST ad is ever filled.
package com.smaato.sdk.video.vast.model;

public final class Icon {

    public static final class Builder {
        public String value;

        public Builder setYPosition(String value) {
            this.value = value;
            return this;
        }

        public Builder setProgram(String program) {
            return this;
        }

        public Builder setWidth(Float width) {
            return this;
        }
    }
}
