/*
 * Holds only the Listener callback type; the class itself has no state or methods.
 */
package layout;

/**
 * Picks a layout from the list of layouts.
 */
public final class LayoutPicker {

    /** Told when the pick finished; {@code changed} is true when a layout was chosen. */
    public interface Listener {
        void onComplete(boolean changed);
    }
}
