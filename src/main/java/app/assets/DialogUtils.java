/*
 * Dismisses a dialog fragment found by tag in an activity's fragment manager and does nothing when
 * no fragment has that tag. ThinkDialogFragment instances go through their own dismissSafely with
 * the activity; any other dialog is dismissed directly, and an exception from that is logged
 * instead of thrown.
 */
package app.assets;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.log2.Logger;

public final class DialogUtils {

    public static final Logger log = Logger.forClass(DialogUtils.class);

    public static void dismissDialog(@NonNull FragmentActivity fragment, String fragmentTag) {
        // The cast assumes that any fragment under this tag is a DialogFragment; another fragment
        // type would throw ClassCastException here.
        DialogFragment dialogFragment = (DialogFragment) fragment.getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (dialogFragment == null) {
            return;
        }
        // Dialogs of this type get dismissSafely with the activity and are not dismissed here.
        if (dialogFragment instanceof ThinkDialogFragment) {
            ((ThinkDialogFragment) dialogFragment).dismissSafely(fragment);
        } else {
            try {
                dialogFragment.dismiss();
            } catch (Exception e) {
                log.error(null, e);
            }
        }
    }

}
