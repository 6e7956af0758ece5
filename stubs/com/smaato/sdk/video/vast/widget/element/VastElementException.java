// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.widget.element.VastElementException (not served): an error
// of a VAST element.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementException extends Exception {
    public VastElementException(String message) {
        super(message);
    }
}
