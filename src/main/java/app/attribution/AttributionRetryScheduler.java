/*
 * Holds the retry state for attribution requests, a count plus a single-thread scheduled executor,
 * and runs retryTask after a delay of 3^requestCount seconds while the count is at most 4.
 */
package app.attribution;

import com.ironsource.fx_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.log2.Logger;

public final class AttributionRetryScheduler {

    public static final Logger logger = Logger.forClass(AttributionRetryScheduler.class);

    public final boolean firstInstallRequest;
    /**
     * Starts at 0 and is incremented by AttributionResponseHandler before each scheduleRetry call.
     */
    public long requestCount;
    public final ScheduledExecutorService executor;
    public final fx_2 retryTask = new fx_2(this, 19);

    public AttributionRetryScheduler() {
        firstInstallRequest = true;
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    public static void scheduleRetry(AttributionRetryScheduler scheduler) {
        long requestcount = scheduler.requestCount;
        if (requestcount > 4) {
            logger.debug("==> retry loop end,requestCount:" + scheduler.requestCount);

        } else {
            // A count of 1 gives 3 seconds, 2 gives 9, and 4 gives 81; a count above 4 ends the
            // loop without scheduling.
            long pow = (long) Math.pow(3, (double) requestcount);

            logger.debug("==> retry send user attribution,requestCount:" + scheduler.requestCount + ",delay:" + pow);

            scheduler.executor.schedule(scheduler.retryTask, pow, TimeUnit.SECONDS);
        }
    }
}
