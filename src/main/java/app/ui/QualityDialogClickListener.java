/*
 * Dialog button handler with two kinds: kind 0 answers a JavaScript prompt with the text of an
 * EditText, and any other kind saves a chosen image quality from a number picker and then restarts
 * the app. For the second kind the value goes to the "user_image_quality" key of the "main"
 * preferences, a refresh is requested, and the current process is killed, in that order.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.JsPromptResult;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import com.welvelix.photoeditor.main.ui.activity.developer.MiscInfoDebugActivity;

import core.AppRefresher;

public final class QualityDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final View view;

    public QualityDialogClickListener(Object target, View view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        View view = this.view;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((JsPromptResult) target).confirm(((EditText) view).getText().toString());
                return;
            default:
                {
                    // Target and view must be the quality dialog fragment and a NumberPicker, or
                    // the casts throw ClassCastException.
                    Fragment fragment = (MiscInfoDebugActivity.ImageQualityDialogFragment) target;
                    NumberPicker picker = (NumberPicker) view;
                    int defaultQuality = MiscInfoDebugActivity.ImageQualityDialogFragment.defaultIndex;
                    fragment.getClass();
                    // The picker's current value is stored as is, within the picker's own min and
                    // max.
                    int value = picker.getValue();
                    SharedPreferences.Editor editor;
                    SharedPreferences sharedPreferences = fragment.getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    if (sharedPreferences == null) {
                        editor = null;
                    } else {
                        editor = sharedPreferences.edit();
                    }
                    if (editor != null) {
                        editor.putInt("user_image_quality", value);
                        // commit writes synchronously, and the process is killed right after, so
                        // the write must finish first.
                        editor.commit();
                    }
                    // Runs after the commit, so the new quality is already saved when the refresh
                    // starts.
                    AppRefresher.refresh(fragment.getContext());
                    // Ends the current process, so code after this call does not run in practice.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return;
                }
        }
    }
}
