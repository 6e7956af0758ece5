// Stand-in for the Vungle SDK's com.vungle.ads.internal.ui.VungleWebClient (the SDK is not served):
// only the page hand-off that app.billing.TaskRunnable2 kind 10 calls. No ad page is ever loaded
// (no fill), so the hand-off has nothing to do.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public final class VungleWebClient {
    public static void b(VungleWebClient client, WebView webView) {
    }
}
