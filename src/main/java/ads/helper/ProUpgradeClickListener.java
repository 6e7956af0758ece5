/*
 * Click handler for the unlock dialog's upgrade button. When not locked, it starts a purchase of
 * the dialog's default product, shows the purchase loading view and logs an event. When locked, it
 * opens the pro-upgrade flow with a fixed source tag.
 */
package ads.helper;

import android.view.View;

import tracking.EventTracker;
import util.CollectionUtils2;

/**
 * 点击后升级 Pro 的事件监听器
 */
public final class ProUpgradeClickListener implements View.OnClickListener {
    public final ProTrialHost.VideoUnlockDialog dialog;
    public final boolean locked;

    public ProUpgradeClickListener(ProTrialHost.VideoUnlockDialog videoUnlockDialog, boolean locked) {
        this.dialog = videoUnlockDialog;
        this.locked = locked;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (!locked) {
            dialog.startPurchase(dialog.defaultProduct);
            dialog.purchaseLoadingView.setVisibility(View.VISIBLE);
            EventTracker.getInstance().trackEvent("click_pro_2_unlock_4_save", null);
            return;
        }
        CollectionUtils2.showProUpgrade(dialog.getActivity(), "pro_upgrade_for_save");
    }
}
