// Stand-in for the Facebook SDK (app events)'s com.facebook.appevents.AppEventsLogger (not served): the flush behaviour setting.
package com.facebook.appevents;

public final class AppEventsLogger {

    public enum FlushBehavior {
        AUTO,
        EXPLICIT_ONLY
    }
}
