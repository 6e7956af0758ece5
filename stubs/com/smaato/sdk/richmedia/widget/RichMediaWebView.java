// Stand-in for the Smaato SDK's rich media web view (the SDK is not served): no rich media ad is ever shown (no fill).
package com.smaato.sdk.richmedia.widget;

public final class RichMediaWebView {
    /** Nothing is ever loaded into the stand-in, so there is nothing to release. */
    public void destroy() {
    }

    public interface Callback {
        void onAdViolation(String violationType, String detail);

        default void onUrlClicked(String url) {
        }
    }
}
