/*
 * Handles a dialog button press by kind. Kind 3 turns the notification toolbar off and updates the
 * settings screen to match, while every other kind dismisses the pro upgrade dialog held in
 * target. The dialog and which arguments are never read.
 */
package com.facebook.login;

import android.content.DialogInterface;
import android.view.View;

import app.toolbar3.ToolbarConfig;
import app.toolbar3.ToolbarManager;
import app.ui.dialog.ProUpgradeDialog;
import com.welvelix.photoeditor.toolbar.ui.activity.ToolbarSettingActivity;

/**
 * The program's dialog-button listener that the shrinker moved into this package; kind 2 is the
 * "got it" of the pro upgrade dialog's price-load error, which closes the upgrade dialog; kind 3
 * is the toolbar turn-off dialog's "Turn off", which stores the toolbar off and stops its service
 * (its notification goes) as the grant dialog's turn-off does.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 3) {
            // The activity comes from the confirm dialog's host, which must be a
            // ToolbarSettingActivity for this cast to succeed.
            ToolbarSettingActivity activity = (ToolbarSettingActivity) ((ToolbarSettingActivity.TurnOffConfirmDialog) target).getActivity();
            // The setting is written first, and the service is stopped after that.
            ToolbarConfig.toolbarConfig.putBoolean(activity, "notification_toolbar_enabled", false);
            ToolbarManager.getInstance(activity).stopToolbarService();
            // The screen's cover view is hidden and its permission flag is cleared, to match the
            // stored off state.
            activity.tvCover.setVisibility(View.GONE);
            activity.hasPermission = false;
            return;
        }
        ((ProUpgradeDialog) target).dismissAllowingStateLoss();
    }
}
