/*
 * Dialog button listener whose mode chooses the action. Mode 0 denies a geolocation request for
 * the origin held in arg without retaining the decision. Every other mode saves the image quality
 * chosen on a NumberPicker into the "main" preferences, asks AppRefresher to refresh and then
 * kills the app's own process.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.webkit.GeolocationPermissions;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.welvelix.photoeditor.main.ui.activity.developer.MiscInfoDebugActivity;

import core.AppRefresher;

public final class SwitchableClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the geolocation denial; all other values take the preference branch.
     */
    public final int mode;
    public final Object target;
    public final Object arg;

    public SwitchableClickListener(int mode, Object target, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        Object arg = this.arg;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((GeolocationPermissions.Callback) target).invoke((String) arg, false, false);
                return;
            default:
                {
                    Fragment fragment = (MiscInfoDebugActivity.EditImageQualityDialogFragment) target;
                    NumberPicker picker = (NumberPicker) arg;
                    int defaultQuality = MiscInfoDebugActivity.EditImageQualityDialogFragment.defaultIndex;
                    fragment.getClass();
                    // The picker's value is stored as is, so the preference holds whatever range
                    // the picker was configured with.
                    int value = picker.getValue();
                    SharedPreferences sharedPreferences = fragment.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor;
                    // A missing preferences object skips the write but still reaches the refresh
                    // and the process kill.
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putInt("user_edit_image_quality", value);
                        // commit() writes synchronously, so the value is stored before the process
                        // is killed right after.
                        editor.commit();
                    }
                    // Must run before killProcess, since nothing after that call executes.
                    AppRefresher.refresh(fragment.getContext());
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return;
                }
        }
    }
}
