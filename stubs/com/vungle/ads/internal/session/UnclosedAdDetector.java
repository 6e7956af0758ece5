// Stand-in for the Vungle SDK's com.vungle.ads.internal.session.UnclosedAdDetector (not served): keeps the ids of the
// ads that were opened and not closed.
package com.vungle.ads.internal.session;

import java.util.HashSet;
import java.util.Set;

public final class UnclosedAdDetector {
    public final Set<String> unclosedAdIds = new HashSet<>();

    /** The ad closed: it is no longer unclosed. */
    public static void b(UnclosedAdDetector detector, String adId) {
        detector.unclosedAdIds.remove(adId);
    }

    /** The unclosed ads are reported; with no server to report to, the list is just emptied. */
    public static void a(UnclosedAdDetector detector) {
        detector.unclosedAdIds.clear();
    }
}
