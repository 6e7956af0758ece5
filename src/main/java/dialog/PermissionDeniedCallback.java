/*
 * Implements PermissionDeniedDialogFragment.Callback for one activity: the settings button opens
 * the app-details screen, and cancel finishes the activity.
 */
package dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The single-photo picker's answer to the permission-denied dialog: the settings button opens the
 * app's settings page, cancel closes the picker, which has nothing to show without the permission.
 */
public final class PermissionDeniedCallback implements PermissionDeniedDialogFragment.Callback {
    public final Activity activity;

    public PermissionDeniedCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGoToSettings() {
        // The "package" URI names this app, so the settings screen opens on this app's own details
        // page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    @Override
    public final void onCancel() {
        activity.finish();
    }
}
