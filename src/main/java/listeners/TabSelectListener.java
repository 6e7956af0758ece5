/*
 * Stores the picked category id on the change-background screen, casting the stored target to that
 * screen on each callback.
 */
package listeners;

import changebackground.ui.TabTitleAdapter;

import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;

/**
 * Kind 19: a background category tab of the change-background screen was picked; its id becomes
 * the label that the save event reports ("bg_label").
 */
public final class TabSelectListener implements TabTitleAdapter.TabListener {
    public final Object target;
    public final int kind;

    public TabSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * A later pick overwrites the earlier one, so the save event reports the last tab chosen.
     */
    @Override
    public void handleCallback(String category) {
        ((ChangeBackgroundActivity) target).bgColor = category;
    }
}
