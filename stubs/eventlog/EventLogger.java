// Stand-in for Google datatransport's logging tag holder (datatransport is not on the build), under the name that the
// program's merged dispatcher uses.
package eventlog;

import android.util.Log;

public final class EventLogger {
    public final String tag;

    public EventLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
