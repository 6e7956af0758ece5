// Stand-in for the Smaato SDK's browser model (the SDK is not served).
package com.smaato.sdk.core.browser;

import android.webkit.CookieSyncManager;

public final class BrowserModel {
    public CookieSyncManager d;
}
