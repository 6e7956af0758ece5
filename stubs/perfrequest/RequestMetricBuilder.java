// Stand-in for Firebase Performance's network request metric builder (firebase-perf, not served):
// keeps the duration it is given.
package perfrequest;

public final class RequestMetricBuilder {
    public long durationMicros;

    public RequestMetricBuilder recordDuration(long micros) {
        durationMicros = micros;
        return this;
    }
}
