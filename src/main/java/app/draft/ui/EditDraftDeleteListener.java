package app.draft.ui;

import android.view.View;

import app.draft3.DeleteDraftDialog;
import app.task2.AsyncTaskRunner;
import com.welvelix.photoeditor.draft.ui.EditDraftActivity;
import com.welvelix.photoeditor.draft.utils.DraftEditType;
import dispatch.DelayedAction;

// Delete-draft dialog callbacks for EditDraftActivity.
public final class EditDraftDeleteListener implements DeleteDraftDialog.Callback {
    public final EditDraftActivity activity;

    public EditDraftDeleteListener(EditDraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.trackExitEvent("CLK_DeleteProjectPreview");
        // Shows loading and marks the draft DELETED before the background work is queued.
        activity.loadingContainer.setVisibility(View.VISIBLE);
        activity.editType = DraftEditType.DELETED;
        AsyncTaskRunner.EXECUTOR.execute(new DelayedAction(this, 8));
    }

    @Override
    public void onCancel() {
        // Cancel only records the event; the draft is left as it was.
        activity.trackExitEvent("CLK_CancelDeleteProjectPreview");
    }
}
