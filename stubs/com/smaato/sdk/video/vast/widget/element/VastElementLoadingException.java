// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.widget.element.VastElementLoadingException (not served):
// a VAST element that failed to load.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementLoadingException extends VastElementException {
    public VastElementLoadingException(String message) {
        super(message);
    }
}
