/*
 * Click handler for the exit dialog's tv_cancel. In save mode it saves a draft, logs one of two
 * save events depending on the activity's noPhotoList flag, dismisses the dialog and finishes the
 * activity. Otherwise it logs a cancel-exit event and only dismisses the dialog. Each event
 * carries the lowercase name of the dialog's item type.
 */
package app.editdialog;

import android.app.Activity;
import android.view.View;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import tracking.EventTracker;

public final class SaveExitClickListener implements View.OnClickListener {

    public final boolean saveMode;

    public final ExitConfirmDialogFragment owner;

    public SaveExitClickListener(ExitConfirmDialogFragment owner, boolean saveMode) {
        this.owner = owner;
        this.saveMode = saveMode;
    }

    @Override
    public final void onClick(View view) {
        if (saveMode) {
            Activity activity = this.owner.getActivity();
            if (activity instanceof EditToolBarActivity) {
                ((EditToolBarActivity) activity).saveDraft();
            }
            if (((EditToolBarActivity) owner.getActivity()).noPhotoList) {
                EventTracker.getInstance().trackEvent("CLK_ContinueSaveEditDrafts", EventTracker.ParamsBuilder.of(owner.itemType.name().toLowerCase()));
            } else {
                EventTracker.getInstance().trackEvent("CLK_Save2Drafts", EventTracker.ParamsBuilder.of(owner.itemType.name().toLowerCase()));
            }
            // dismissAllowingStateLoss lets the dismiss go through even after the activity's state
            // has been saved.
            this.owner.dismissAllowingStateLoss();
            if (activity != null) {
                activity.finish();
            }
        } else {
            // Without save mode the editor stays open and only the dialog closes.
            EventTracker.getInstance().trackEvent("CLK_CancelExitEdit", EventTracker.ParamsBuilder.of(owner.itemType.name().toLowerCase()));
            this.owner.dismissAllowingStateLoss();
        }
    }

}
