package app.dialog3;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.purchase.PurchaseLicenseController;
import app.ui.dialog.ProUpgradeDialog;

/**
 * Click on a dialog fragment's view; kind 19 is the pro upgrade dialog's subscribe button, which
 * buys the selected sku and reports through the dialog's billing listener.
 */
public final class FragmentClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ProUpgradeDialog dialog = (ProUpgradeDialog) target;
        FragmentActivity activity = dialog.getActivity();
        // Nothing to buy before the sku list has loaded, or once the dialog has left its activity.
        if (activity == null || dialog.selectedSku == null) {
            return;
        }
        dialog.setLoading(true);
        PurchaseLicenseController.getInstance(activity)
                .startUpgrade(activity, dialog.selectedSku, "pro_upgrade_dialog", dialog.billingListener);
    }
}
