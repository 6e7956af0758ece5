/*
 * Immutable toggle whose enabled flag is always false, set by its only constructor.
 */
package app.event.banner;

public final class ToggleState {
    public final boolean enabled;

    public ToggleState() {
        this.enabled = false;
    }
}
