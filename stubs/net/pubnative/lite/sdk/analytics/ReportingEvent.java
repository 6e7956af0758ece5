// Stand-in for HyBid's net.pubnative.lite.sdk.analytics.ReportingEvent (not served).
package net.pubnative.lite.sdk.analytics;

public class ReportingEvent {
    private String eventType;

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}
