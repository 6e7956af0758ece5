// Stand-in for Firebase datatransport's BatchedLogRequest under its shrunk name h9.g_2 (not on the build): the events
// of one upload, as JSON-ready maps.
package h9;

import java.util.List;
import java.util.Map;

public final class g_2 {
    public final List<Map<String, Object>> logRequests;

    public g_2(List<Map<String, Object>> logRequests) {
        this.logRequests = logRequests;
    }
}
