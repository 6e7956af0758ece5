// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.model.Delivery (not served): how a VAST media file is
// delivered.
package com.smaato.sdk.video.vast.model;

public enum Delivery {
    STREAMING,
    PROGRESSIVE
}
