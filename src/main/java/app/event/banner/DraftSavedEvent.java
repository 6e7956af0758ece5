/*
 * Immutable event holding one name string, set once at construction.
 */
package app.event.banner;

public final class DraftSavedEvent {
    public final String name;

    public DraftSavedEvent(String name) {
        this.name = name;
    }
}
