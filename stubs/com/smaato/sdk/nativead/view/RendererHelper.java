// Stand-in for the Smaato SDK's native ad renderer helper (the SDK is not served): no native ad is
// ever loaded (no fill), so there is no ad content to place.
package com.smaato.sdk.nativead.view;

import android.view.View;

import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class RendererHelper {
    public static void a(View view, RichMediaAdContentView content) {
    }
}
