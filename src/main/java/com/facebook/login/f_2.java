package com.facebook.login;

import android.content.DialogInterface;

import app.ui.dialog.ProUpgradeDialog;

/**
 * The program's dialog-button listener that the shrinker moved into this package; kind 2 is the
 * "got it" of the pro upgrade dialog's price-load error, which closes the upgrade dialog.
 */
public final class f_2 implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((ProUpgradeDialog) target).dismissAllowingStateLoss();
    }
}
