// Stand-in for Firebase Performance's network metric reporting (firebase-perf, not served): nothing is
// sent; the last reported builder is kept.
package perfnetwork;

import perfrequest.RequestMetricBuilder;

public final class NetworkMetricReporter {
    public static volatile RequestMetricBuilder lastReported;

    public static void report(RequestMetricBuilder builder) {
        lastReported = builder;
    }
}
