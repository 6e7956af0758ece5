// Stand-in for the Smaato SDK's VAST player events (the SDK is not served).
package com.smaato.sdk.video.vast.vastplayer;

public enum VastPlayerEvent {
    CLICKED
}
