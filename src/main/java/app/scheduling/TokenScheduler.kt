package app.scheduling

import androidx.work.s_2
import app.work.DefaultRunnableScheduler
import app.work.DefaultTokenProcessor
import app.work.TokenProcessor
import app.work.WorkToken
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Stops tracked tokens once their timeout elapses, unless they are cancelled first.
 */
class TokenScheduler(runnableScheduler: DefaultRunnableScheduler, processor: DefaultTokenProcessor) {

    val scheduler: s_2 = runnableScheduler
    val tokenProcessor: TokenProcessor = processor
    /**
     * 90 minutes is 5,400,000 ms.
     */
    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis( 90)

    val lock = Any()
    val pendingRunnables = LinkedHashMap<WorkToken, Runnable>()

    fun schedule(token: WorkToken) {
        val action = DialogFragmentHost(0, this, token)
        // Only the map update is locked. Scheduling happens outside the lock.
        synchronized(lock) {
            pendingRunnables.put(token, action)
        }
        scheduler.a(action, timeoutMillis)
    }

    fun cancel(tokenId: WorkToken) {
        // A token that is not in the map gives null, and nothing is unscheduled.
        val runnable = synchronized(lock) {
            pendingRunnables.remove(tokenId)
        }
        if (runnable != null) {
            scheduler.b(runnable)
        }
    }

}
