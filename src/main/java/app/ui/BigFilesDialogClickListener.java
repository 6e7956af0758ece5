/*
 * Serves two unrelated dialogs through one class, chosen by kind. Kind 0 answers a JavaScript
 * prompt by cancelling its JsPromptResult. Every other kind treats target as the big-files
 * delete-confirm fragment and passes the activity's currently selected files to the scan
 * presenter's deleteFiles. The which argument is ignored, so the listener acts the same on
 * whichever button it is set.
 */
package app.ui;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

import androidx.fragment.app.Fragment;

import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;

import app.log2.Logger;

public final class BigFilesDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public BigFilesDialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 cancels a JavaScript dialog; any other kind deletes the selected big files.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                ((JsPromptResult) target).cancel();
                return;
            default:
                {
                    Fragment fragment = (ScanElviFenActivity.DeleteConfirmDialogFragment)target;
                    // Assumes the fragment is attached to a ScanElviFenActivity; any other host
                    // fails the cast.
                    ScanElviFenActivity activity = (ScanElviFenActivity) fragment.getActivity();
                    Logger unused = ScanElviFenActivity.LOG;
                    // Deletes exactly what the adapter holds as selected at the time of the click.
                    ((com.welvelix.photoeditor.tools.elvifen.ui.presenter.ScanBigFilesPresenter) activity.presenterDelegate.getPresenter()).deleteFiles(activity.fileAdapter.selectedFiles);
                    return;
                }
        }
    }
}
