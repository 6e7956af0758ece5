// Stand-in for the Facebook SDK (app events)'s com.facebook.appevents.cloudbridge.d_2 (not served): the conversions API bridge is never set up, so nothing is sent.
package com.facebook.appevents.cloudbridge;

public final class d_2 {

    public static void a(int code, java.util.List<?> events) {
    }
}
