// Stand-in for the Smaato SDK's com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties (not served): the MRAID
// properties that an ad's JavaScript sets; no rich media ad is ever shown (no fill), so they do nothing.
package com.smaato.sdk.richmedia.mraid.bridge;

import java.util.Map;

public final class MraidJsProperties {

    public static void a(MraidJsProperties properties, Map params, boolean userClicked) {
    }

    public static void b(MraidJsProperties properties, Map params, boolean userClicked) {
    }

    public static void e(MraidJsProperties properties, Map params, boolean userClicked) {
    }
}
