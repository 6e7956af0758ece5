// Stand-in for Google datatransport's uploader (datatransport is not on the build), under the name that the program's
// merged dispatcher uses: the events it hands on are written to its sink.
package eventwrite;

public final class EventWriter {
    public final Sink sink;

    public EventWriter(Sink sink) {
        this.sink = sink;
    }

    public interface Sink {
        void write(Iterable events);
    }
}
