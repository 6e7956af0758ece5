// Stand-in for the Smaato SDK's com.smaato.sdk.nativead.view.NativeAdRendererImpl (not served): no native ad is ever
// rendered, so a click on its views has no ad to report.
package com.smaato.sdk.nativead.view;

import android.view.View;

public final class NativeAdRendererImpl {
    public static void a(NativeAdRendererImpl renderer, View view) {
    }
}
