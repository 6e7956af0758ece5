/*
 * Runs when a fetch-and-activate task finishes. It logs whether the task succeeded, releases the
 * latch a waiting thread may be blocked on, and then passes a refresh notification carrying the
 * task's success flag to AppContextHolder.post.
 */
package app.config2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

import app.log2.AppContextHolder;
import app.log2.Logger;

public final class FetchCompleteListener implements OnCompleteListener
{
    public final CountDownLatch latch;

    public FetchCompleteListener(CountDownLatch countDownLatch)
    {
        latch = countDownLatch;
    }

    @Override
    public final void onComplete(Task task)
    {
        Logger log = RemoteConfigHelper.logger;
        StringBuilder builder = new StringBuilder();
        StringBuilder prefix = builder.append("Fetch and activate complete. Result: ");
        boolean successful = task.isSuccessful();
        String message = prefix.append(successful).toString();
        log.debug(message);
        // The latch is counted down on both success and failure, so a thread waiting for the fetch
        // is released either way.
        latch.countDown();
        Runnable action = () -> RemoteConfigHelper.onRemoteConfigRefreshed(task.isSuccessful());
        AppContextHolder.post(action);
    }
}
