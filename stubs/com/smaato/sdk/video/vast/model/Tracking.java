// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.model.Tracking (not served): a tracking event of a VAST ad.
package com.smaato.sdk.video.vast.model;

public final class Tracking {
    public final String event;
    public final String url;

    public Tracking(String event, String url) {
        this.event = event;
        this.url = url;
    }
}
