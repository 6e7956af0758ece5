// Stand-in for Firebase Performance's internal re.a_2 (not served): gauge collector; it keeps the metrics it takes from timers.
package re;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<Object> a = new ArrayList<>();

    /** The stand-in collects no gauges, so a timer gives no metric. */
    public Object b(Object timer) {
        return null;
    }
}
