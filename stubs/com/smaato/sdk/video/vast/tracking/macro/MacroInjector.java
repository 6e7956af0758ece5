/* Stand-in for the Smaato SDK (com.smaato.sdk), which the Maven registry does not serve: only the members
 * that the program's files call. Replaces one macro of a tracking URL with its value. */
package com.smaato.sdk.video.vast.tracking.macro;

import java.util.Map;

public final class MacroInjector {

    public static String a(MacroInjector injector, Map.Entry entry, String url) {
        return url.replace(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
    }
}
