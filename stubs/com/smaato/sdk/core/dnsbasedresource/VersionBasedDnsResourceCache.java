// Stand-in for the Smaato SDK's com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache (not served): whether a
// cached resource map holds the version asked for.
package com.smaato.sdk.core.dnsbasedresource;

import java.util.Map;

public final class VersionBasedDnsResourceCache {
    private VersionBasedDnsResourceCache() {
    }

    public static boolean a(String version, Map resources) {
        return resources.containsKey(version);
    }
}
