/*
 * Activity base that answers progress-dialog queries by tag: cancellation comes from the task
 * registered under that tag in ProgressManager, and display info comes from the local
 * progressDialogs map.
 */
package com.welvelix.common.ui.activity;

import com.welvelix.common.ui.dialog.ProgressDialogFragment;

import app.core.common.task.ProgressManager;
import app.core.common.task.ProgressTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class WithProgressDialogActivity extends BaseActivity implements ProgressDialogFragment.ProgressCallback {

    /**
     * Keyed by dialog tag; getProgressInfo returns null for a tag with no entry.
     */
    public Map<String, ProgressDialogFragment.ProgressInfo> progressDialogs = new HashMap<String, ProgressDialogFragment.ProgressInfo>();

    @Override
    public boolean isCancelled(String dialogTag) {
        // Entries are weak references, so a task that has been garbage-collected counts as not
        // cancelled, the same as an unknown tag.
        WeakReference<ProgressTask> taskReference = ProgressManager.getInstance().tasks.get(dialogTag);
        if (taskReference != null && taskReference.get() != null) {
            return taskReference.get().isCancelled();
        } else {
            return false;
        }
    }

    @Override
    public ProgressDialogFragment.ProgressInfo getProgressInfo(String dialogTag) {
        return progressDialogs.get(dialogTag);
    }
}
