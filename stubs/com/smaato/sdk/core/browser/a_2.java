// Stand-in for the Smaato SDK's browser presenter internals (the SDK is not served).
package com.smaato.sdk.core.browser;

public final class a_2 {
    public final BrowserModel b = new BrowserModel();
}
