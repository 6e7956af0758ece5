/*
 * Dialog button handler with four actions chosen by kind. Kind 0 passes a JsResult and the click
 * to wa_2.a, and kind 1 closes the runtime permission request activity with a negative result.
 * Kind 2 confirms a trial dialog and any other kind dismisses a ConfirmDialog host. payload must
 * match the type its kind casts to.
 */
package app.dispatch2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.wa_2;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity;

import app.ui.dialog.ConfirmDialog;

import app.selnetro.ProTrialHost;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object payload;

    public PermissionDialogListener(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                wa_2.a((JsResult) payload, dialog, which);
                return;
            case 1: {
                RuntimePermissionRequestActivity.SuggestGrantRuntimePermissionDialogFragment dialogFragment = (RuntimePermissionRequestActivity.SuggestGrantRuntimePermissionDialogFragment) payload;
                int flag = RuntimePermissionRequestActivity.SuggestGrantRuntimePermissionDialogFragment.DEFAULT_FLAG;
                // The fragment's host activity is assumed to be a
                // RuntimePermissionRequestActivity; the cast fails for any other host.
                RuntimePermissionRequestActivity activity = (RuntimePermissionRequestActivity) dialogFragment.getActivity();
                // Skipped when the activity is already finishing, so it is not logged or finished
                // a second time; otherwise the event is logged under the dialog's name and the
                // activity ends with result false.
                if (!activity.isFinishing()) {
                    activity.tracker.log("SuggestGrantRuntimePermissionDialogFragment");
                    activity.finishWithResult(false);
                }
                return;
            }
            case 2: {
                ProTrialHost.TrialDialog trialDialog = (ProTrialHost.TrialDialog) payload;
                int flag = ProTrialHost.TrialDialog.DEFAULT_FLAG;
                trialDialog.confirm();
                return;
            }
            // dismissAllowingStateLoss closes the host without throwing when its state has already
            // been saved.
            default:
                ((ConfirmDialog.Holder) payload).host.dismissAllowingStateLoss();
        }
    }

}
