// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl (not served): no VAST
// element is ever shown, so the stand-in's step has nothing to update.
package com.smaato.sdk.video.vast.widget.element;

public final class VastElementPresenterImpl {
    public static void b(VastElementPresenterImpl presenter) {
    }
}
