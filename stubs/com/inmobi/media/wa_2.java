// Stand-in for InMobi's web view JavaScript dialog helper (the SDK is not served): no ad page is
// ever shown, but a JavaScript confirm still gets its answer: a and c confirm it, b cancels it.
package com.inmobi.media;

import android.content.DialogInterface;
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
}
