// Stand-in for the Smaato SDK's rich media web view's state table (the SDK is not served).
package com.smaato.sdk.richmedia.widget;

public final class RichMediaWebView$c {
    public static int b;
}
