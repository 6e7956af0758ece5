package com.ironsource;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.appupdate.model.LatestVersionInfo;
import com.welvelix.common.ui.MarketHost;

import app.task.UpdateDialogFragment;

/**
 * The program's click listener that the shrinker moved into this package; kind 1 is the update
 * dialog's update button: the app's store page opens, and the dialog closes unless the update is
 * forced.
 */
public final class qw_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public qw_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                UpdateDialogFragment dialog = (UpdateDialogFragment) target;
                LatestVersionInfo versionInfo = (LatestVersionInfo) arg;
                FragmentActivity activity = dialog.getActivity();
                if (activity == null) {
                    return;
                }
                MarketHost.openMarket(activity, activity.getPackageName(), "self", "update", null);
                if (!versionInfo.forceUpdate) {
                    dialog.dismissAllowingStateLoss();
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
