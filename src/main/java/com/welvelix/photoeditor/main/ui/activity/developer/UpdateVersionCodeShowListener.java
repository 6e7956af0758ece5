/*
 * Validates and saves a typed version code in the debug dialog. The OK button's listener is set
 * once the dialog shows, since only then does the button exist. A number is saved to the "main"
 * preferences, the debug list is rebuilt, and the dialog closes. Anything else shakes the field
 * and leaves the dialog open.
 */
package com.welvelix.photoeditor.main.ui.activity.developer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Once the version code dialog shows, its OK button stores the typed number as
 * "fresh_install_version_code" (shaking the field when it is not a number) and refreshes the list.
 */
public final class UpdateVersionCodeShowListener implements DialogInterface.OnShowListener {
    public final MiscInfoDebugActivity.UpdateVersionCodeDialogFragment fragment;
    public final AlertDialog dialog;
    public final MaterialEditText input;

    public UpdateVersionCodeShowListener(MiscInfoDebugActivity.UpdateVersionCodeDialogFragment fragment,
                                         AlertDialog dialog, MaterialEditText input) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Setting the button's own click listener replaces the dialog's default handling, so the
        // dialog closes only through the dismiss call below.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            int versionCode;
            try {
                // The text is trimmed before parsing; for example, " 120 " stores 120, while an
                // empty field or "12a" throws and ends up in the shake branch.
                versionCode = Integer.parseInt(String.valueOf(input.getText()).trim());
            } catch (NumberFormatException e) {
                input.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.shake));
                return;
            }
            // Assumes the fragment is hosted by MiscInfoDebugActivity; any other host fails this
            // cast.
            MiscInfoDebugActivity activity = (MiscInfoDebugActivity) fragment.getActivity();
            SharedPreferences preferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (preferences != null) {
                preferences.edit().putInt("fresh_install_version_code", versionCode).apply();
            }
            // The list is rebuilt before the dialog closes, so it already shows the new code once
            // the dialog is gone.
            activity.populateInfoList();
            dialog.dismiss();
        });
    }
}
