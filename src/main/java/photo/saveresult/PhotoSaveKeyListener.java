/*
 * Handles the back key on the photo save result fragment using its saveState: back is swallowed
 * while saving is in progress, closes the fragment on the result page, and is passed on in any
 * other state.
 */
package photo.saveresult;

import android.view.KeyEvent;
import android.view.View;

import app.log2.Logger;

public final class PhotoSaveKeyListener implements View.OnKeyListener {
    public final PhotoSaveResultFragment view;

    public PhotoSaveKeyListener(final PhotoSaveResultFragment fragment) {
        this.view = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        PhotoSaveResultFragment fragment = this.view;
        final Logger logger = PhotoSaveResultFragment.logger;
        boolean handled;
        // Only the key release counts, so one back press acts once rather than on both down and
        // up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            StringBuilder builder = new StringBuilder();
            builder.append("==> dismiss photo save dialog mPageState = ");
            builder.append(fragment.saveState);
            String message = builder.toString();
            Logger log = PhotoSaveResultFragment.logger;
            log.log(message);
            PhotoSaveResultFragment.SaveState state = fragment.saveState;
            // Both progress states consume the key, so the user cannot leave while the save is
            // still running.
            if (state != PhotoSaveResultFragment.SaveState.PROGRESS_NORMAL && state != PhotoSaveResultFragment.SaveState.PROGRESS_PRO) {
                // On the result page the fragment removes itself and the key is reported as
                // handled.
                if (PhotoSaveResultFragment.SaveState.RESULT == state) {
                    fragment.removeFragment();
                    handled = true;
                    return handled;
                }
            } else {
                log.log("==> progress ");
                handled = true;
                return handled;
            }

            // Returning false for any other state lets the system apply its default back
            // behaviour.
            handled = false;
        } else {
            handled = false;
        }

        return handled;
    }
}
