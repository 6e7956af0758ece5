/*
 * Base class for AsyncTasks that records each running task under a random id in the shared
 * TaskRegistry and delivers results through onResult. onPreExecute stores a weak reference under
 * the id, creates a Handler and calls onStart. Subclasses do their work in runInBackground, and
 * onPostExecute removes the id before passing the result on. If the task was cancelled,
 * doInBackground posts onPostExecute itself through the handler, because AsyncTask calls
 * onCancelled instead in that case.
 */
package asynctask;

import android.os.AsyncTask;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.UUID;

public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> implements TaskRunState {
    public Handler handler;
    /**
     * A fresh random UUID per instance, used as the key into the registry map.
     */
    public final String taskId;

    public BaseAsyncTask() {
        String uuid;
        uuid = UUID.randomUUID().toString();
        this.taskId = uuid;
    }

    @Override // asynctask.TaskRunState
    public final boolean isRunning() {
        boolean z;
        z = getStatus() == AsyncTask.Status.RUNNING ? true : false;
        return z;
    }

    public abstract Result runInBackground(Params... params);

    public abstract void onResult(Result result);

    public void onStart() {
    }

    @Override // android.os.AsyncTask
    public final Result doInBackground(Params... paramsArr) {
        boolean cancelled;
        final Result result;
        // Runs on the worker thread; the result is kept so the cancelled path can still deliver
        // it.
        result = runInBackground(paramsArr);
        cancelled = isCancelled();
        if (cancelled) {
            this.handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    BaseAsyncTask.this.onPostExecute(result);
                }
            });
        }
        return result;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Result result) {
        TaskRegistry taskRegistry;
        String str;
        taskRegistry = TaskRegistry.getInstance();
        str = this.taskId;
        taskRegistry.tasks.remove(str);
        onResult(result);
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        HashMap hashMap;
        WeakReference weakReference;
        hashMap = TaskRegistry.getInstance().tasks;
        String str = this.taskId;
        weakReference = new WeakReference(this);

        // The weak reference means the registry entry alone does not keep a finished task alive.
        hashMap.put(str, weakReference);

        // Created on the thread that calls execute, and it is the handler that the cancelled path
        // in doInBackground posts to.
        this.handler = new Handler();
        onStart();
    }
}
