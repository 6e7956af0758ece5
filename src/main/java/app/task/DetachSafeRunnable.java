/*
 * Runs a wrapped runnable only while the update dialog fragment is still added and not detached,
 * serving as the callback handed to image-load tasks.
 */
package app.task;

import com.ironsource.bx_2;

public final class DetachSafeRunnable implements ImageLoadCallback {
    public final UpdateDialogFragment fragment;
    public final Runnable runnable;

    public DetachSafeRunnable(UpdateDialogFragment thinkDialogFragment, final bx_2 runnable) {
        fragment = thinkDialogFragment;
        this.runnable = runnable;
    }

    @Override
    public void runIfAttached() {
        if (fragment.isDetached() || !fragment.isAdded()) {
            return;
        }
        runnable.run();
    }
}
