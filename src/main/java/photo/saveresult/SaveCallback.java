/*
 * Connects a SaveBitmapTask to the photo save result fragment. onStart shows a saving dialog and
 * keeps it on the fragment; onSaved stores the resulting path, dismisses that dialog and shows the
 * saved toast.
 */
package photo.saveresult;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.dialog3.SavingLoadDialogFragment;
import app.layout.task.SaveBitmapTask;
import app.log2.Logger;

public final class SaveCallback implements SaveBitmapTask.SaveCallback {
    public final PhotoSaveResultFragment view;

    public SaveCallback(final PhotoSaveResultFragment fragment) {
        this.view = fragment;
    }

    @Override
    public final void onSaved(String path) {
        PhotoSaveResultFragment fragment = this.view;
        // The path is stored first, so it is set even when there is no activity to dismiss the
        // dialog with.
        fragment.filePath = path;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ThinkDialogFragment dialog = fragment.savingDialog;
            if (dialog != null) {
                dialog.dismissSafely(activity);
            }
        }

        // The toast call runs even when the fragment has no activity.
        fragment.showSavedToast();
    }

    @Override
    public final void onStart() {
        final Logger logger = PhotoSaveResultFragment.logger;
        final PhotoSaveResultFragment fragment = this.view;
        SavingLoadDialogFragment dialog = new SavingLoadDialogFragment();
        // Kept on the fragment so that onSaved can dismiss this same dialog later.
        fragment.savingDialog = dialog;
        dialog.showInFragment(fragment, "SavingLoadFragment");
    }
}
