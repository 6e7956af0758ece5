// Stand-in for the Smaato SDK's com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods (not served): the MRAID methods
// that an ad's JavaScript calls; no rich media ad is ever shown (no fill), so they do nothing.
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.core.util.fi.BiConsumer;

import java.util.Map;

public final class MraidJsMethods {

    public static void a(MraidJsMethods methods, Map params, boolean userClicked) {
    }

    public static void e(MraidJsMethods methods, Map params, boolean userClicked) {
    }

    public static void l(MraidJsMethods methods, Map params, boolean userClicked) {
    }

    public static void f(String url, BiConsumer consumer) {
    }

    public static void g(String url, BiConsumer consumer) {
    }
}
