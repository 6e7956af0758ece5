/*
 * Sets or clears state duplication on each direct child of a view group, so the children draw the
 * group's pressed or focused state.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/** Helpers for tool bar item views. */
public final class ViewGroupUtils {

    private ViewGroupUtils() {
    }

    /**
     * Lets every child of the item take its drawable state (pressed, focused) from the item, so
     * icon and title react together when the item is touched.
     */
    public static void setup(ViewGroup viewGroup, boolean duplicateParentState) {
        // Only direct children are changed; deeper descendants keep their own setting. Calling
        // with false undoes an earlier call.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setDuplicateParentStateEnabled(duplicateParentState);
        }
    }
}
