// Stand-in for HyBid's reporting tracker (the SDK is not served).
package net.pubnative.lite.sdk.analytics.tracker;

public final class ReportingTracker {
}
