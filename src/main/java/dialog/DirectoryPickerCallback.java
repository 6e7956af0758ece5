/*
 * The callback a folder picker uses to return the chosen folder and the request code.
 */
package dialog;

import android.content.Intent;

/** A screen that opened FolderPickerDialogFragment; data's "keyCurrentDirectory" is the chosen folder. */
public interface DirectoryPickerCallback {
    void onDirectoryPicked(Intent data, int requestCode);
}
