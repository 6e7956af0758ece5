// Stand-in for the Smaato SDK's internal user-agent provider com.smaato.sdk.core.datacollector.f_2 (not served):
// the context (a) it reads the WebView's default user agent with.
package com.smaato.sdk.core.datacollector;

import android.content.Context;

public final class f_2 {
    public final Context a;

    public f_2(Context context) {
        this.a = context;
    }
}
