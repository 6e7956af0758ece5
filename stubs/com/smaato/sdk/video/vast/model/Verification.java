// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.model.Verification (not served): an ad verification part of a
// VAST ad, built by the parser; no VAST ad is ever filled.
package com.smaato.sdk.video.vast.model;

public final class Verification {

    public static final class Builder {
        public Object value;
    }
}
