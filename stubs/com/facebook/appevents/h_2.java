// Stand-in for the Facebook SDK's com.facebook.appevents.h_2 (not served): with no Facebook server a batch has nowhere to go, so it is dropped.
package com.facebook.appevents;

public final class h_2 {

    public static void a(AccessTokenAppIdPair pair, p_2 events) {
    }
}
