/*
 * Holds one mutable text field that starts null, since neither constructor assigns it.
 */
package app.event.banner;

public final class SourceEvent {
    public String text;

    public SourceEvent() {
    }

    public SourceEvent(int i) {
    }
}
