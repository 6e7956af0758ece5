/*
 * Declares a click callback, plus a static helper that forwards a view's click to a given host; a
 * null host throws NullPointerException.
 */
package db;

import android.view.View;

/**
 * A view or screen that handles its own clicks; db.ClickDispatcher kind 0 hands the click to it.
 */
public interface ClickHost {
    void onClick(View view);

    /** Passes the click on to the host. */
    static void onViewClicked(ClickHost host, View view) {
        host.onClick(view);
    }
}
