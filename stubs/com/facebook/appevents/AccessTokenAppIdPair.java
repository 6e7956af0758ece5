// Stand-in for the Facebook SDK (app events)'s com.facebook.appevents.AccessTokenAppIdPair (not served): events are keyed by app and token.
package com.facebook.appevents;

public final class AccessTokenAppIdPair {
}
