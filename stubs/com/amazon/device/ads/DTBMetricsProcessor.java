// Stand-in for the Amazon Publisher Services SDK's com.amazon.device.ads.DTBMetricsProcessor (not served): no metrics are collected or sent.
package com.amazon.device.ads;

public final class DTBMetricsProcessor {

    public static void b(DTBMetricsProcessor processor, java.util.List<?> metrics) {
    }
}
