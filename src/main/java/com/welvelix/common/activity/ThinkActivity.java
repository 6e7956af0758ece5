/*
 * Base activity that keeps bookkeeping across configuration changes and pauses. It registers
 * itself in ActivityRegistry between onCreate and onDestroy. It carries its map of
 * ManagedAsyncTask objects to the next instance through the non-configuration-instance mechanism,
 * and saves the tags of dialog fragments to dismiss in the instance state bundle. onResume runs
 * the queued PendingTask callbacks and dismisses those dialogs once the activity is in the
 * foreground. The paused and destroyed flags mirror the lifecycle for subclasses and for posted
 * work.
 */
package com.welvelix.common.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import lib.shared.common.ManagedAsyncTask;
import lib.shared.common.lifecycle.ActivityRegistry;
import lib.shared.common.lifecycle.RunnableCallback;
import lib.shared.common.ui.helper.UiHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public abstract class ThinkActivity extends AppCompatActivity {

    /**
     * Holder returned from onRetainCustomNonConfigurationInstance so that the task map survives
     * recreation.
     */
    public class RetainedState {
        public HashMap<String, ManagedAsyncTask<?, ?, ?>> tasks;
    }

    public interface TaskCallback {
    }

    /**
     * Queued work for onResume; only the callback is read in this class, and priority and sequence
     * keep their initial -1 here.
     */
    public class PendingTask {
        public int priority = -1;
        public int sequence = -1;
        public TaskCallback callback;
    }


    /**
     * Keyed by tag; replaced by the retained map on restore, and pruned of tasks that are not
     * RUNNING before being handed to the next instance.
     */
    public HashMap<String, ManagedAsyncTask<?, ?, ?>> asyncTasks = new HashMap<>();
    /**
     * Tags of dialog fragments to dismiss at the next onResume; this list survives recreation
     * through the saved instance state.
     */
    public ArrayList<String> toBeDismissedTags = new ArrayList<>();

    public boolean paused = false;
    public boolean destroyed = false;
    public List<PendingTask> pendingTasks = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * You must call super.onCreate(...) when override in subclass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cleared before the activity registers itself, so destroyed is false the whole time the
        // activity is in the registry.
        destroyed = false;

        ActivityRegistry.getInstance().activities.add(this);

        UiHelper.applyToActivity(this);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(UiHelper.wrapContext(newBase));
    }

    /**
     * Keeps the ui mode and orientation of the override configuration and takes the rest from the base context.
     *
     * @param overrideConfiguration Configuration
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            int orientation = overrideConfiguration.orientation;
            // setTo copies every field from the base context's configuration, so the two override
            // values are saved first and written back. For example, a night uiMode in the override
            // survives, while the base locale and font scale replace any override values.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
            overrideConfiguration.orientation = orientation;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * You must call super.onDestroy() when override in subclass.
     */
    @Override
    public void onDestroy() {
        // Removed before the flag flips and before super runs, undoing the add in onCreate.
        ActivityRegistry.getInstance().activities.remove(this);

        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Null when no configuration change carried state over, for example after process restart;
        // in that case the task map is left as it is.
        RetainedState retainedState = (RetainedState) getLastCustomNonConfigurationInstance();
        if (retainedState != null) {
            // Replaces the current task map with the retained one, drops tasks that are no longer
            // running and points the rest at this new instance.
            asyncTasks = retainedState.tasks;
            removeFinishedTasks();
            for (String tag : asyncTasks.keySet()) {
                ManagedAsyncTask<?, ?, ?> task = asyncTasks.get(tag);
                Objects.requireNonNull(task);
                // A weak reference, so the task does not keep this activity alive.
                task.activityRef = new WeakReference<>(this);
            }
        }

        // Overwrites the list with the saved one, which is null if nothing was stored under the
        // key; onResume checks for null.
        toBeDismissedTags = savedInstanceState.getStringArrayList("ToBeDismissedDialogFragment");

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onPause() {
        // Read by the Runnables posted from onResume; a pause before they run leaves those tasks
        // queued.
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;


        if (pendingTasks != null) {
            // Each task is posted rather than run inline, so it runs after onResume returns. It
            // removes itself from the list only if the activity is still resumed at that point. A
            // task skipped because of a pause stays in the list and is posted again on the next
            // onResume.
            for (final PendingTask task : pendingTasks) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (paused) {
                            return;
                        }
                        // The callback is cast to RunnableCallback, so any other TaskCallback
                        // implementation fails here with ClassCastException.
                        if (task != null && task.callback != null) {
                            ((RunnableCallback) task.callback).runnable.run();
                        }
                        pendingTasks.remove(task);
                    }
                });
            }
        }

        if (toBeDismissedTags != null && toBeDismissedTags.size() > 0) {
            for (String tag : toBeDismissedTags) {
                try {
                    DialogFragment dialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
                    if (dialog != null) {
                        dialog.H0();
                    }
                } catch (IllegalStateException exception) {
                    // Not a big deal. Do nothing
                }
            }
            // Cleared whether or not each dialog was found, so each tag is tried only once.
            toBeDismissedTags.clear();
        }
    }

    /**
     * You must call super.onSaveInstanceState(...) when override in subclass.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the pending tags so a recreated instance can dismiss them in its onResume.
        outState.putStringArrayList("ToBeDismissedDialogFragment", toBeDismissedTags);
        super.onSaveInstanceState(outState);
    }


    @Override
    public final Object onRetainCustomNonConfigurationInstance() {
        // Returning null means the next instance's onRestoreInstanceState sees no retained state.
        if (asyncTasks == null) {
            return null;
        }
        // Only tasks still RUNNING are carried over to the next instance.
        removeFinishedTasks();
        RetainedState retainedState = new RetainedState();
        retainedState.tasks = asyncTasks;
        return retainedState;
    }

    @Deprecated
    @Override
    public Object getLastCustomNonConfigurationInstance() {
        return super.getLastCustomNonConfigurationInstance();
    }


    /**
     * Looks the fragment up by tag and does nothing when no fragment has that tag.
     */
    public void dismissDialogFragment(String dialogFragmentTag) {
        DialogFragment dialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag(dialogFragmentTag);
        if (dialogFragment != null && !dialogFragment.A) {
            dialogFragment.I0(true, false);
        }
    }


    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }

    /**
     * Tags are collected first and removed afterwards, because removing from the HashMap while
     * iterating its key set would throw ConcurrentModificationException. Any status other than
     * RUNNING counts as finished, so a PENDING task that has not started yet is dropped as well as
     * a FINISHED one.
     */
    public final void removeFinishedTasks() {
        if (asyncTasks == null) {
            return;
        }
        ArrayList<String> removingList = new ArrayList<>();
        for (String tag : asyncTasks.keySet()) {
            ManagedAsyncTask<?, ?, ?> task = asyncTasks.get(tag);
            if (task.getStatus() != AsyncTask.Status.RUNNING) {
                removingList.add(tag);
            }
        }
        for (String tag : removingList) {
            asyncTasks.remove(tag);
        }
    }
}
