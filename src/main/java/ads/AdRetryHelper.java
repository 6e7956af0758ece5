/*
 * Schedules retry callbacks on the main thread with quadratic backoff, a capped delay and random
 * jitter; reset cancels any retries still pending.
 */
package ads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.velvotra.core.AdsManager;

import java.util.Random;

import app.log2.Logger;

public final class AdRetryHelper{

    public static final Logger LOG=new Logger("AdRetryHelper");

    public final Handler handler=new Handler(Looper.getMainLooper());
    public int retryCount=0;

    public final void reset(){
        retryCount=0;
        handler.removeCallbacksAndMessages(null);
    }

    public final void scheduleRetry(@NonNull RetryCallback callback){
        // The delay grows with the square of the retry count
        long baseDelay=AdsManager.getInstance().config.retryInterval*((long)retryCount*retryCount);
        // With a 1000ms interval and a count of 6, the 36000ms base is capped to 30000ms.
        long finalDelay=Math.min(baseDelay,30000L);
        long jitter=new Random().nextInt(500);
        handler.postDelayed(callback::onRetry,finalDelay+jitter);
        // Incremented after posting, so the first retry waits only for the jitter.
        retryCount++;
    }

    public interface RetryCallback{
        void onRetry();
    }

}
