package app.dialog3;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.minebex.editor.main.ui.ProLicenseUpgradeActivity;

/**
 * Upgrade click handler for the frame unlock dialog: opens the pro page with source "edit_bar", then dismisses
 * the dialog.
 */
public final class DismissEditBarClickListener implements View.OnClickListener
{
    public final UnlockFrameVipDialog dialog;
    public final Context context;

    public DismissEditBarClickListener(final UnlockFrameVipDialog dialog,
                                       final Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(final View v)
    {
        final int initialValue = UnlockFrameVipDialog.initialValue;
        final DialogFragment fragment = this.dialog;
        ProLicenseUpgradeActivity.start(this.context, "edit_bar");
        // Dismissing while allowing state loss avoids an exception if the click arrives after the
        // state has been saved.
        fragment.dismissAllowingStateLoss();
    }
}
