// Stand-in for the Facebook SDK (app events)'s com.facebook.appevents.AppEvent (not served): one logged app event.
package com.facebook.appevents;

public final class AppEvent {
}
