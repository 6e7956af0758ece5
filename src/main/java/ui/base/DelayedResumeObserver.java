package ui.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;

import app.log2.Logger;

/**
 * Runs dialog shows that were queued while fragment state was saved, once the owner resumes again.
 */
public final class DelayedResumeObserver implements LifecycleEventObserver {

    public final DialogShowDismissHostDelegate host;

    public DelayedResumeObserver(DialogShowDismissHostDelegate host) {
        this.host = host;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            ArrayList<DialogShowDismissHostDelegate.PendingDialogShow> delayedShows = host.delayedShows;
            Logger log = DialogShowDismissHostDelegate.LOG;
            if (!delayedShows.isEmpty()) {
                // Each action calls showDialogFragmentSafely, which appends to this same list if
                // state is still saved; actions run from a copy, each taken off the list as it
                // runs, so entries a rerun appends stay queued and one a dismiss removed is skipped.
                for (DialogShowDismissHostDelegate.PendingDialogShow pendingDialogShow : new ArrayList<>(delayedShows)) {
                    if (delayedShows.remove(pendingDialogShow)) {
                        log.debug("--> onResume, delayRunnable run, tag: " + pendingDialogShow.tag);
                        pendingDialogShow.action.run();
                    }
                }
            }
            log.debug("onResume, StateSaved: " + host.fragmentManager.isStateSaved() + ", mDelayUntilResumeRunnableList size:" + delayedShows.size() + ", Owner:" + host.lifecycleOwner.getClass().getSimpleName() + ", activity:" + host.activity.getClass().getSimpleName());
        }
    }
}
