/*
 * Declares only the refresh callback that a panel's host implements.
 */
package panel;

/**
 * A panel that its host can ask to redraw what it shows.
 */
public final class PanelController {

    /** Told when the panel's content changed and the host's view must be refreshed. */
    public interface Listener {
        void onRefreshRequested();
    }
}
