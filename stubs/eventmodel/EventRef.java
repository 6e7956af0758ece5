// Stand-in for Google datatransport's TransportContext (datatransport is not on the build), under the name that the
// program's merged dispatcher uses: which backend and priority a stored event belongs to.
package eventmodel;

public final class EventRef {
    public final String backendName;
    public final int priority;

    public EventRef(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
