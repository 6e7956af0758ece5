/*
 * On a remove-ads click, an event is logged, the dialog is closed and the pro license page is
 * opened with a source string that kind chooses.
 */
package clicks;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import tracking.EventTracker;
import util.CollectionUtils2;

/**
 * "Remove ads" in a dialog: the dialog closes and the pro page opens. kind 1 is the exit reminder.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogFragment dialog;
    public final FragmentActivity activity;

    public RemoveAdsClickListener(int kind, DialogFragment dialog, FragmentActivity activity) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1 gives the source exit_reminder_remove_ads and the event
        // click_exit_reminder_remove_ads; any other kind gives remove_ads and click_remove_ads.
        String source = kind == 1 ? "exit_reminder_remove_ads" : "remove_ads";
        EventTracker.getInstance().trackEvent("click_" + source, null);
        // The dialog is dismissed before the pro page starts, so it does not linger underneath.
        dialog.dismissAllowingStateLoss();
        CollectionUtils2.startProLicensePage(activity, source);
    }
}
