/*
 * Reacts to the update dialog being shown. When the version info in the fragment's arguments is
 * marked dismissible, a flag read from the AutoUpdateEnabled remote key, it clicks the positive
 * button at once. This fires that button's click listener without user input.
 */
package app.task;

import android.content.DialogInterface;
import android.os.Bundle;

import com.welvelix.common.appupdate.model.LatestVersionInfo;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final UpdateDialogFragment fragment;

    public DialogShowListener(UpdateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(final DialogInterface dialogInterface) {
        Bundle args = fragment.getArguments();
        if (args != null) {
            LatestVersionInfo versionInfo = args.getParcelable("versionInfo");
            if (versionInfo != null) {
                if (versionInfo.dismissible) {
                    if (fragment.positiveButton != null) {
                        fragment.positiveButton.performClick();
                    }
                }
            }
        }
    }
}
