/*
 * Turns off the draft list's edit mode when its cancel text is tapped.
 */
package clicks;

import android.view.View;

import com.welvelix.photoeditor.draft.ui.DraftListActivity;

/**
 * Click on the draft list's cancel text: leaves edit mode, which drops the selection.
 */
public final class ClickHandler implements View.OnClickListener {
    public final DraftListActivity activity;
    /**
     * 15 is the cancel text of DraftListActivity, the only kind there is.
     */
    public final int kind;

    public ClickHandler(DraftListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared before refreshEditMode, so the refresh sees edit mode already off.
        activity.editMode = false;
        activity.refreshEditMode();
    }
}
