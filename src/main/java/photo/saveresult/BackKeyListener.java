/*
 * Puts back-key handling in an OnKeyListener that builds a fresh SaveResultClickListener for each
 * press.
 */
package photo.saveresult;

import android.view.KeyEvent;
import android.view.View;

/**
 * The system back key on the save result page does what its back button does: it closes the page
 * and returns to the editor.
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final PhotoSaveResultFragment fragment;

    public BackKeyListener(PhotoSaveResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Other keys return false, so their default handling still runs.
            return false;
        }
        // Acts once, on the key's release.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            new SaveResultClickListener(fragment, 0).onClick(view);
        }
        // The down event is consumed as well, so the system's own back handling never runs for
        // this view.
        return true;
    }
}
