// Stand-in for the Firebase-transport SDK's transport.EventSink (not served): only what the program's merged dispatchers call;
// it does nothing (ads: no fill).
package transport;

public interface EventSink {
    void accept(Event event);
}
