// Stands in for Vungle's com.vungle.ads.internal.platform.AndroidPlatform (the SDK is not served): its
// user-agent lookup hands the consumer the system's http.agent instead of a WebView's user agent.
package com.vungle.ads.internal.platform;

import androidx.core.util.Consumer;

public final class AndroidPlatform {
    public String userAgent;

    public static void b(AndroidPlatform platform, Consumer<String> consumer) {
        String agent = System.getProperty("http.agent");
        if (platform != null) {
            platform.userAgent = agent;
        }
        if (consumer != null) {
            consumer.accept(agent);
        }
    }
}
