/*
 * A dialog button listener that flips the selection of one file in the scan activity's list.
 */
package search;

import android.content.DialogInterface;

import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;

/**
 * Kind 1: the "Select" button of the big files toggle dialog selects (or unselects) the file at
 * the dialog's adapter position for deletion.
 */
public final class SearchResultJsonParser implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public SearchResultJsonParser(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // target must be a ToggleDeleteDialogFragment, whose adapterPosition gives the row the
        // dialog was opened for.
        ScanElviFenActivity.ToggleDeleteDialogFragment fragment = (ScanElviFenActivity.ToggleDeleteDialogFragment) target;
        ScanElviFenActivity activity = (ScanElviFenActivity) fragment.getActivity();
        // getActivity returns null once the fragment is detached, and then the click does nothing.
        if (activity != null) {
            activity.fileAdapter.toggleSelected(fragment.adapterPosition);
        }
    }
}
