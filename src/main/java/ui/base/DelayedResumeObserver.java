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
                // state is still saved; changing the list during iteration throws
                // ConcurrentModificationException.
                for (DialogShowDismissHostDelegate.PendingDialogShow pendingDialogShow : delayedShows) {
                    log.debug("--> onResume, delayRunnable run, tag: " + pendingDialogShow.tag);
                    pendingDialogShow.action.run();
                }
                // Cleared only after every action has run, so any entries a rerun appended are
                // dropped as well.
                delayedShows.clear();
            }
            log.debug("onResume, StateSaved: " + host.fragmentManager.isStateSaved() + ", mDelayUntilResumeRunnableList size:" + delayedShows.size() + ", Owner:" + host.lifecycleOwner.getClass().getSimpleName() + ", activity:" + host.activity.getClass().getSimpleName());
        }
    }
}
