/*
 * Attaches a click handler to the about dialog's positive button once the dialog is shown, passing
 * it the fragment, the edit text and the dialog.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.ui.listener.ClickHandler;

public final class AboutDialogShowListener implements DialogInterface.OnShowListener {
    public final AboutActivity.AboutDialogFragment aboutActivity;
    public final AlertDialog dialog;
    public final MaterialEditText editText;

    public AboutDialogShowListener(AboutActivity.AboutDialogFragment aboutActivity, AlertDialog dialog, MaterialEditText editText) {
        this.aboutActivity = aboutActivity;
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int number = AboutActivity.AboutDialogFragment.FLAG_NONE;
        aboutActivity.getClass();
        // -1 is DialogInterface.BUTTON_POSITIVE, and getButton returns null until the dialog is
        // shown. A listener set directly on the button replaces the automatic dismiss, so closing
        // the dialog is left to the ClickHandler.
        dialog.getButton(-1).setOnClickListener(new ClickHandler(aboutActivity, 1, editText, dialog));
    }
}
