// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.model.IconClicks (not served): an icon's click part of a VAST
// ad, built by the parser; no VAST ad is ever filled.
package com.smaato.sdk.video.vast.model;

public final class IconClicks {

    public static final class Builder {
    }
}
