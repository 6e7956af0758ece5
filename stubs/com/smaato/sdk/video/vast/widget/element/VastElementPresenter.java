// Stand-in for the Smaato SDK's VAST element presenter (the SDK is not served).
package com.smaato.sdk.video.vast.widget.element;

public interface VastElementPresenter {
    void onRenderProcessGone();

    default void logError(VastElementException error) {
    }
}
