/*
 * Keeps one TextView reference, fixed at construction, so code that changes the title needs no
 * view lookup.
 */
package submenu;

import android.widget.TextView;

/**
 * Holds the title view of an editor's sub-menu bar, which shows the name of the open sub-menu.
 */
public final class SubMenuTitleHolder {
    public final TextView titleView;

    public SubMenuTitleHolder(TextView titleView) {
        this.titleView = titleView;
    }
}
