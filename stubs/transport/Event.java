// Stand-in for Firebase transport's EventInternal (not in the build), under the name that the program's merged
// dispatcher uses: one logged event, built from a stored row.
package transport;

import java.util.Map;

public final class Event {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Payload payload;
    public final Integer code;
    public final Map<String, String> metadata;

    public Event(Builder builder) {
        this.transportName = builder.transportName;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        this.payload = builder.payload;
        this.code = builder.code;
        this.metadata = builder.metadata;
    }

    public static final class Builder {
        public Map<String, String> metadata;
        public String transportName;
        public long eventMillis;
        public long uptimeMillis;
        public Integer code;
        public Payload payload;

        public void setPayload(Payload payload) {
            this.payload = payload;
        }

        public Event build() {
            // No check for missing fields here, unlike EventInternal's builder, which throws
            // IllegalStateException when a required one is unset.
            return new Event(this);
        }
    }
}
