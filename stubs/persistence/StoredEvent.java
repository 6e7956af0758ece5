// Stand-in for Firebase transport's PersistedEvent (not in the build), under the name that the program's merged
// dispatcher uses: an event read back from the store, with its row id and backend.
package persistence;

import transport.Event;
import transport.Transport;

public final class StoredEvent {
    public final long id;
    public final Transport transport;
    public final Event event;

    public StoredEvent(long id, Transport transport, Event event) {
        this.id = id;
        this.transport = transport;
        this.event = event;
    }
}
