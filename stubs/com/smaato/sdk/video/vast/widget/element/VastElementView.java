// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.widget.element.VastElementView (not served): no VAST element
// is ever shown, so its posted step has nothing to load.
package com.smaato.sdk.video.vast.widget.element;

public final class VastElementView {
    public static void g(VastElementView view, String content) {
    }

    public static void d(String content, VastElementPresenter presenter) {
    }

    public static void f(String content, VastElementPresenter presenter) {
    }
}
