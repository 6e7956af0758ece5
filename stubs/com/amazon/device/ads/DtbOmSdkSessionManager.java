// Stand-in for the Amazon SDK's com.amazon.device.ads.DtbOmSdkSessionManager (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package com.amazon.device.ads;

public final class DtbOmSdkSessionManager {
    public static void h(DtbOmSdkSessionManager manager, android.webkit.WebView webView) {}
}
