// Stand-in for the Firebase-perf SDK's gauges.CpuReadingCollector (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package gauges;

public final class CpuReadingCollector {
    public static final app.log2.Logger LOGGER = app.log2.Logger.create("CpuGaugeCollector");
    public final java.util.concurrent.ConcurrentLinkedQueue<Object> readings = new java.util.concurrent.ConcurrentLinkedQueue<>();
    /** No CPU is read here: no reading. */
    public Object collect(com.google.firebase.perf.util.Timer timer) { return null; }
}
