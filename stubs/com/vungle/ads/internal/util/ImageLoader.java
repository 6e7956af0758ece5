// Stand-in for the Vungle SDK's com.vungle.ads.internal.util.ImageLoader (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.vungle.ads.internal.util;

public final class ImageLoader {
    public static void a(String url, app.callback2.ResultCallback callback) {}

    public static void b(String url, app.callback2.ResultCallback callback) {}
}
