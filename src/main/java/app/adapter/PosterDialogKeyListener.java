/*
 * Handles key presses on the poster detail dialog and acts only on the back key. While a download
 * is running, back closes only the dialog. Otherwise, inside the poster center screen, back either
 * hides the mask and closes the tagged detail dialog when the screen came from a push, or finishes
 * the screen.
 */
package app.adapter;

import app.assets.DialogUtils;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;

public final class PosterDialogKeyListener implements DialogInterface.OnKeyListener {
    public final PosterDetailDialog dialog;

    public PosterDialogKeyListener(PosterDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        PosterDetailDialog it = dialog;
        // Only the back key is acted on. Every other key returns false untouched.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        if (it.isDownloading) {
            it.dismiss();
        } else {
            FragmentActivity activity = it.getActivity();
            // When the host is some other activity and no download is running, back does nothing
            // here.
            if (activity instanceof PosterCenterActivity) {
                PosterCenterActivity posterCenterActivity = (PosterCenterActivity) activity;
                if (posterCenterActivity.fromPush) {
                    posterCenterActivity.maskView.setVisibility(View.GONE);
                    DialogUtils.dismissDialog(posterCenterActivity, "ShowPosterItemDetailsDialogFragment");
                } else {
                    posterCenterActivity.finish();
                }
            }
        }
        // Returns false even after handling back, so the key event is not marked as consumed.
        return false;
    }
}
