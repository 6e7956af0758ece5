/*
 * Selects a chosen border item in the change-background screen's list, applies it through the
 * list's listener, redraws the rows affected, and then tells the activity that the action has
 * finished.
 */
package app.action;

import com.welvelix.photoeditor.main.ui.activity.BorderSelectListener;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;

import java.util.function.Consumer;

import border.BorderItem;
import changebackground.ui.BorderAdapter;

/**
 * Applies what an explore action found on its screen; kind 1: a border preset of the
 * change-background screen is selected in its list and drawn, and the action counts as done.
 */
public final class ActivityConsumer implements Consumer {
    public final ChangeBackgroundActivity activity;
    public final int kind;

    public ActivityConsumer(ChangeBackgroundActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object item) {
        // The item must be a BorderItem; anything else throws ClassCastException before the
        // activity is told.
        BorderItem borderItem = (BorderItem) item;
        BorderAdapter adapter = activity.borderAdapter;
        if (adapter != null) {
            // Row 0 of the list is its header, so the preset at index i is row i + 1.
            adapter.previousPosition = adapter.selectedPosition;
            // An item not in borders gives indexOf -1, so the selection becomes row 0, the header;
            // a preset at index 2 becomes row 3.
            adapter.selectedPosition = adapter.borders.indexOf(borderItem) + 1;
            ((BorderSelectListener) adapter.listener).applyBorderItem(borderItem);
            // Both rows are redrawn so that the old highlight clears and the new one appears.
            adapter.notifyItemChanged(adapter.previousPosition);
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
        // Runs even when the adapter is null, so the action still finishes when there is no list.
        activity.onActionFinished();
    }
}
