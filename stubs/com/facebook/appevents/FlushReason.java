// Stand-in for the Facebook SDK (app events)'s com.facebook.appevents.FlushReason (not served): why queued events are flushed.
package com.facebook.appevents;

public enum FlushReason {
    EXPLICIT,
    TIMER,
    EVENT_THRESHOLD
}
