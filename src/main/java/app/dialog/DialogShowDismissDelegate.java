/*
 * Shows and dismisses one DialogFragment, doing nothing for a null or finishing activity. For a
 * ThinkActivity, the host's dialog delegate shows the fragment, and the tag is kept in pendingTag
 * so dismissDialog can also clear that host entry. Any other activity gets a direct showNow. The
 * host entry is cleared only if showDialog ran before dismissDialog.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.log2.Logger;

import ui.base.DialogShowDismissHostDelegate;
import ui.base.ThinkActivity;

public final class DialogShowDismissDelegate {

    public static final Logger LOG = new Logger("DialogShowDismissDelegate");

    public final DialogFragment dialogFragment;
    /**
     * Tag last shown through a ThinkActivity host. It is null before any such show and after
     * dismissDialog has cleared it.
     */
    public String pendingTag;

    public DialogShowDismissDelegate(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public final void dismissDialog(FragmentActivity activity) {
        // A null or finishing activity makes this method a no-op and leaves pendingTag unchanged.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (activity instanceof ThinkActivity) {
            if (pendingTag != null) {
                DialogShowDismissHostDelegate hostDelegate = ((ThinkActivity) activity).dialogDelegate;
                hostDelegate.dismissDialogFragmentSafely(pendingTag);
                pendingTag = null;
            }
        }

        // Runs for any live activity, even when no tag was pending. Allowing state loss avoids the
        // exception thrown when dismissing after state has been saved.
        dialogFragment.dismissAllowingStateLoss();
    }

    public final void showDialog(FragmentActivity activity, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (activity instanceof ThinkActivity) {
            DialogShowDismissHostDelegate hostDelegate = ((ThinkActivity) activity).dialogDelegate;
            // A dialog already registered under this tag is dismissed first, so the new fragment
            // replaces it rather than stacking on it.
            if (hostDelegate.hasDialog(tag)) {
                String info = "hasShownOrWillShowWhenOnResume, dismiss first, tag:".concat(tag);
                LOG.debug(info);
                hostDelegate.dismissDialogFragmentSafely(tag);
            }
            hostDelegate.showDialogFragmentSafely(dialogFragment, tag);
            pendingTag = tag;
        } else {
            // showNow commits synchronously. On this path pendingTag is not set.
            dialogFragment.showNow(activity.getSupportFragmentManager(), tag);
        }
    }
}
