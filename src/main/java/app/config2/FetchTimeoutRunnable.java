/*
 * Blocks on the shared latch for up to timeoutSeconds. If the latch reaches zero first, nothing
 * happens; otherwise onRemoteConfigRefreshed(false) is posted through AppContextHolder.
 */
package app.config2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.log2.AppContextHolder;

/**
 * Waits for the fetch-and-activate started by RemoteConfigHelper; when it does not finish in time, reports
 * a refresh without fetched values so the ready callback runs on the defaults.
 */
public final class FetchTimeoutRunnable implements Runnable
{
    public final CountDownLatch latch;

    public final long timeoutSeconds;

    public FetchTimeoutRunnable(CountDownLatch countDownLatch, long seconds)
    {
        latch = countDownLatch;
        timeoutSeconds = seconds;
    }

    @Override
    public final void run()
    {
        try
        {
            // await returns true only when the count reached zero in time.
            if (latch.await(timeoutSeconds, TimeUnit.SECONDS))
            {
                return;
            }
        }
        catch(InterruptedException e)
        {
            // An interrupt is logged and treated like a timeout, so the defaults path still runs.
            RemoteConfigHelper.logger.error(null, e);
        }
        RemoteConfigHelper.logger.debug("Fetch and activate not complete in time, go on with local values");
        AppContextHolder.post(new Runnable() {
            @Override
            public final void run()
            {
                // false marks that no fetched values were activated.
                RemoteConfigHelper.onRemoteConfigRefreshed(false);
            }
        });
    }
}
