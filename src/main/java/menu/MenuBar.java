/*
 * Declares only the callback that a menu bar's owner implements.
 */
package menu;

/**
 * The editor's menu bar; its listener hears when a menu item was clicked.
 */
public final class MenuBar {

    public interface Listener {
        void onMenuItemClicked();
    }
}
