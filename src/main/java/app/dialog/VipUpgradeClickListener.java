/*
 * Click listener that closes the given dialog, allowing state loss, and then starts the pro page
 * with a source string built from kind.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;

/**
 * The upgrade and premium buttons of the unlock dialogs (layout, background, filter, frame, reward):
 * the dialog closes and the pro page opens, with the dialog's kind in the purchase source.
 */
public final class VipUpgradeClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogFragment dialog;
    public final Context context;

    public VipUpgradeClickListener(int kind, DialogFragment dialog, Context context) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissAllowingStateLoss();
        // The stored context wins; a null one falls back to the clicked view's context.
        Context start = context != null ? context : view.getContext();
        // Example: kind 3 gives the source "unlock_vip_dialog_3".
        ProLicenseUpgradeActivity.start(start, "unlock_vip_dialog_" + kind);
    }
}
