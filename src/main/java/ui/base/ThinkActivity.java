/*
 * Base activity that wraps its context with a locale and registers itself in ActiveActivityTracker
 * for its lifetime. It carries its map of async tasks across configuration changes through the
 * non-configuration instance. It owns a DialogShowDismissHostDelegate for dialogs that must wait
 * for saved state, and a permission launcher whose result goes to a one-shot callback. The paused
 * flag is set in onPause and cleared in onResume, and gates deferred work and a recreate requested
 * through pendingRecreate.
 */
package ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

import app.util.LocaleUtils;
import asynctask.BaseAsyncTask;
import app.log2.Logger;

public abstract class ThinkActivity extends AppCompatActivity {

    public static final Logger LOG = new Logger("ThinkActivity");

    /**
     * Carries the task map from the instance torn down for a configuration change to the new one.
     */
    public static final class RetainedState {
        public HashMap<String, BaseAsyncTask<?, ?, ?>> tasks;
    }

    public HashMap<String, BaseAsyncTask<?, ?, ?>> asyncTasks = new HashMap<String, BaseAsyncTask<?, ?, ?>>();

    public boolean paused = false;
    public boolean pendingRecreate = false;
    public Consumer<Boolean> resultCallback;

    /**
     * Keeps only tasks whose status is RUNNING, plus keys mapped to null; for example {a: RUNNING,
     * b: FINISHED, c: PENDING} becomes {a}.
     */
    public final void removeFinishedTasks() {
        if (asyncTasks == null) {
            return;
        }
        // Keys are collected first because removing entries while iterating keySet would throw
        // ConcurrentModificationException.
        ArrayList<String> keysToRemove = new ArrayList<String>();
        for (String key : asyncTasks.keySet()) {
            AsyncTask<?, ?, ?> task = asyncTasks.get(key);
            if (task != null && task.getStatus() != AsyncTask.Status.RUNNING) {
                keysToRemove.add(key);
            }
        }
        for (String key : keysToRemove) {
            asyncTasks.remove(key);
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            int orientation = overrideConfiguration.orientation;
            // Starts from the base context's full configuration, then puts back only the
            // override's uiMode and orientation, so other overridden fields are discarded.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
            overrideConfiguration.orientation = orientation;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase));
    }

    @Override
    @Deprecated
    public final Object getLastCustomNonConfigurationInstance() {
        return super.getLastCustomNonConfigurationInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so the tracker's set holds activities that are
        // created and not yet destroyed.
        ActiveActivityTracker.getInstance().activities.add(this);

        LocaleUtils.applyLocale(this);
    }

    @Override
    public void onDestroy() {
        ActiveActivityTracker.getInstance().activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Returns the RetainedState built by onRetainCustomNonConfigurationInstance on the
        // previous instance, or null on a first launch or after process death.
        RetainedState retainedState = (RetainedState) getLastCustomNonConfigurationInstance();
        if (retainedState != null) {
            asyncTasks = retainedState.tasks;
            removeFinishedTasks();
            for (String key : asyncTasks.keySet()) {
                BaseAsyncTask<?, ?, ?> task = asyncTasks.get(key);
                if (task != null) {
                    new WeakReference<Context>(this);
                }
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        paused = false;
        // A pending recreate takes priority and returns early, leaving pending tasks untouched.
        if (pendingRecreate) {
            recreate();
            return;
        }
        if (pendingRunnables != null) {
            for (PendingTask pendingTask : pendingRunnables) {
                // Posted, so it runs after onResume returns and is skipped if the activity pauses
                // again first.
                new Handler().post(() -> {
                    if (!paused) {
                        pendingRunnables.remove(pendingTask);
                    }
                });
            }
        }
    }

    @Override
    public final Object onRetainCustomNonConfigurationInstance() {
        // Hands only running tasks to the next instance; with no map, nothing is retained.
        if (asyncTasks == null) {
            return null;
        } else {
            removeFinishedTasks();
            RetainedState retainedState = new RetainedState();
            retainedState.tasks = asyncTasks;
            return retainedState;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public final void setRequestedOrientation(int requestedOrientation) {
        // Only API 26 and 27 are guarded; there the call can throw IllegalStateException for a
        // non-opaque activity, and that exception is logged instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            try {
                super.setRequestedOrientation(requestedOrientation);
            } catch (IllegalStateException e) {
                LOG.warning("Can not set orientation for non opaque activity in Android 8", e);
            }
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }

    }

    public final ArrayList<PendingTask> pendingRunnables = new ArrayList<>();

    public static final class PendingTask {
    }

    /**
     * Built during construction, so its resume observer is on the lifecycle before any lifecycle
     * event.
     */
    public final DialogShowDismissHostDelegate dialogDelegate = new DialogShowDismissHostDelegate(getSupportFragmentManager(), this, this);

    /**
     * Registered as a field so that registration happens before the activity is started, which
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        // The result is delivered once to the pending callback, then the callback is cleared; with
        // no callback pending the result is dropped.
        Consumer<Boolean> callback = resultCallback;
        if (callback != null) {
            callback.accept(granted);
            resultCallback = null;
        }
    });
}
