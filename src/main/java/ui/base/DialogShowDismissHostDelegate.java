/*
 * Shows and dismisses DialogFragments through a FragmentManager without committing after its state
 * is saved. If state is already saved, a show is queued as a PendingDialogShow in delayedShows.
 * The DelayedResumeObserver registered in the constructor replays that queue on the owner's
 * ON_RESUME. Dismissing by tag also drops queued shows with that tag, and hasDialog counts both
 * shown and queued dialogs.
 */
package ui.base;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;

import app.log2.Logger;

public final class DialogShowDismissHostDelegate {

    public static final Logger LOG = new Logger("DialogShowDismissHostDelegate");

    /**
     * One deferred show: action re-enters showDialogFragmentSafely, and tag lets dismiss and
     * hasDialog match it.
     */
    public static final class PendingDialogShow {
        public Runnable action;
        public String tag;
    }

    public final FragmentManager fragmentManager;
    public final LifecycleOwner lifecycleOwner;
    public final FragmentActivity activity;

    public final ArrayList<PendingDialogShow> delayedShows = new ArrayList<>();

    public DialogShowDismissHostDelegate(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, FragmentActivity activity) {
        this.fragmentManager = fragmentManager;
        this.lifecycleOwner = lifecycleOwner;
        this.activity = activity;
        // Registered once per delegate, so the queue is replayed on each ON_RESUME of the owner.
        lifecycleOwner.getLifecycle().addObserver(new DelayedResumeObserver(this));
    }

    public final void executePendingTransactionsSafely() {
        // A destroyed activity's manager is skipped, and an IllegalStateException from running
        // transactions is logged instead of thrown.
        if (activity.isDestroyed()) {
            return;
        }
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            LOG.error(null, e);
        }
    }

    public final void dismissDialogFragmentSafely(String tag) {
        DialogFragment df = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        LOG.debug("--> dismissDialogFragmentSafely, tag:" + tag + ", StateSaved: " + fragmentManager.isStateSaved() + ", dialog exist:" + (df != null) + ", Owner:" + lifecycleOwner.getClass().getSimpleName() + ", activity:" + activity.getClass().getSimpleName());
        if (df != null) {
            df.dismissAllowingStateLoss();
        }
        // Queued shows with the same tag are dropped too, so a dialog dismissed while state was
        // saved does not appear on resume; a null tag removes none.
        if (tag != null) {
            for (Iterator<PendingDialogShow> iterator = delayedShows.iterator(); iterator.hasNext(); ) {
                PendingDialogShow ds = iterator.next();
                String delayTag = ds.tag;
                if (tag.equals(delayTag)) {
                    LOG.debug("--> dialog show delay runnable removed, tag: " + tag + ", Owner:" + lifecycleOwner.getClass().getSimpleName() + ", activity:" + activity.getClass().getSimpleName());
                    iterator.remove();
                }
            }
        }
    }

    public final void showDialogFragmentSafely(DialogFragment df, String tag) {
        LOG.debug("--> showDialogFragmentSafely, tag:" + tag + ", StateSaved: " + fragmentManager.isStateSaved() + ", Owner:" + lifecycleOwner.getClass().getSimpleName() + ", activity:" + activity.getClass().getSimpleName());
        // Committing the show after state is saved would throw, so the show is queued instead;
        // calling twice with one tag in that window queues two entries.
        if (!fragmentManager.isStateSaved()) {
            df.show(fragmentManager, tag);
            // Runs the show transaction at once, so findFragmentByTag sees the dialog right after
            // this call.
            executePendingTransactionsSafely();
        } else {
            LOG.debug("--> Delay show dialog, tag:" + tag + ", state saved: " + true + ", Owner:" + lifecycleOwner.getClass().getSimpleName() + ", activity:" + activity.getClass().getSimpleName());
            PendingDialogShow ds = new PendingDialogShow();
            // Retried once the host is resumed
            ds.action = () -> showDialogFragmentSafely(df, tag);
            ds.tag = tag;
            delayedShows.add(ds);
        }
    }

    public final boolean hasDialog(String tag) {
        boolean existDialog = ((DialogFragment) fragmentManager.findFragmentByTag(tag)) != null;
        // A queued show counts as existing; a null tag never matches a queued entry.
        if (!existDialog) {
            for (PendingDialogShow delayedShow : delayedShows) {
                String delayTag = delayedShow.tag;
                if (delayTag != null && delayTag.equals(tag)) {
                    existDialog = true;
                    break;
                }
            }
        }
        return existDialog;
    }
}
