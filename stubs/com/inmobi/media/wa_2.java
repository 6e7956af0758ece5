// Stand-in for InMobi's web view JavaScript dialog helper (the SDK is not served): no ad page is
// ever shown, but a JavaScript confirm still gets its answer: a and c confirm it, b cancels it;
// a geolocation prompt likewise: a allows the origin, b denies it. A touch is never consumed.
package com.inmobi.media;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;

public final class wa_2 {
    public static void a(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    public static void b(JsResult result, DialogInterface dialog, int which) {
        result.cancel();
    }

    public static void c(JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    public static void a(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, true, false);
    }

    public static void b(GeolocationPermissions.Callback callback, String origin, DialogInterface dialog, int which) {
        callback.invoke(origin, false, false);
    }

    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
