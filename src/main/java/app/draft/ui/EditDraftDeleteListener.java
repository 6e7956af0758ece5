/*
 * On confirm it logs, shows the loading container, marks the draft DELETED and queues a
 * DelayedAction on the shared executor; cancel only logs.
 */
package app.draft.ui;

import android.view.View;

import draftdialog.DeleteSelectedDraftDialogFragment;
import app.task2.AsyncTaskRunner;
import com.welvelix.photoeditor.draft.ui.EditDraftActivity;
import com.welvelix.photoeditor.draft.utils.DraftEditType;
import dispatch.DelayedAction;

// Delete-draft dialog callbacks for EditDraftActivity.
public final class EditDraftDeleteListener implements DeleteSelectedDraftDialogFragment.Callback {
    public final EditDraftActivity activity;

    public EditDraftDeleteListener(EditDraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.trackDraftEvent("CLK_DeleteProjectPreview");
        activity.loadingContainer.setVisibility(View.VISIBLE);
        // Set before the action is queued, so the queued work can already read DELETED.
        activity.editType = DraftEditType.DELETED;
        AsyncTaskRunner.EXECUTOR.execute(new DelayedAction(this, 8));
    }

    @Override
    public void onCancel() {
        activity.trackDraftEvent("CLK_CancelDeleteProjectPreview");
    }
}
