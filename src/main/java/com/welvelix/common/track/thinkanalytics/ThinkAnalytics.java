/*
 * Holds the analytics logger shared across this package, which the lifecycle observer writes to;
 * the class is final and its only public member is that static logger.
 */
package com.welvelix.common.track.thinkanalytics;

import java.util.Arrays;
import java.util.HashSet;

import app.log2.Logger;

public final class ThinkAnalytics {

    public static final Logger log = new Logger("ThinkAnalytics");

    static {
        // Built-in event names; the set itself is not kept
        new HashSet<>(Arrays.asList("first_open", "th_install_referrer", "user_engagement",
                "th_ad_impression", "th_ad_enter_scene", "", "", "th_ad_no_impression",
                "th_in_app_purchase", "page_view"));
    }
}
