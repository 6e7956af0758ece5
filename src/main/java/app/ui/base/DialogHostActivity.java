/*
 * Answers progress-dialog callbacks. It reports whether the task under a key is still running,
 * through a weakly held entry in the global TaskRegistry, and returns the listener stored for a
 * key in the dialogs map.
 */
package app.ui.base;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import asynctask.TaskRegistry;
import asynctask.TaskRunState;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class DialogHostActivity extends OrientationActivity
        implements ProgressDialogFragment.ProgressDialogCallback {
    public final HashMap dialogs = new HashMap<>();

    @Override
    public final boolean hasListener(String key) {
        Reference reference = (WeakReference) TaskRegistry.getInstance().tasks.get(key);
        // A missing entry or a collected referent counts as not running.
        return reference != null && reference.get() != null ? ((TaskRunState) reference.get()).isRunning() : false;
    }

    @Override
    public final ProgressDialogFragment.ProgressListener findListener(String key) {
        return (ProgressDialogFragment.ProgressListener) this.dialogs.get(key);
    }
}
