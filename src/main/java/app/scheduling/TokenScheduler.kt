/*
 * Keeps a delayed stop for each work token: schedule stores a kind-0 DialogFragmentHost in
 * pendingRunnables and posts it with a 90-minute delay, and when it fires it stops the token
 * through tokenProcessor. cancel removes the token's runnable under the same lock and withdraws it
 * from the scheduler if one was stored.
 */
package app.scheduling

import androidx.work.RunnableScheduler
import androidx.work.impl.DefaultRunnableScheduler
import androidx.work.impl.StartStopToken as WorkToken
import androidx.work.impl.WorkManagerImpl
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Stops tracked tokens once their timeout elapses, unless they are cancelled first.
 */
class TokenScheduler(runnableScheduler: DefaultRunnableScheduler, processor: WorkManagerImpl) {

    val scheduler: RunnableScheduler = runnableScheduler
    val tokenProcessor: WorkManagerImpl = processor
    val timeoutMillis: Long = TimeUnit.MINUTES.toMillis( 90)

    val lock = Any()
    val pendingRunnables = LinkedHashMap<WorkToken, Runnable>()

    fun schedule(token: WorkToken) {
        val action = DialogFragmentHost(0, this, token)
        synchronized(lock) {
            pendingRunnables.put(token, action)
        }
        scheduler.scheduleWithDelay(timeoutMillis, action)
    }

    fun cancel(tokenId: WorkToken) {
        val runnable = synchronized(lock) {
            pendingRunnables.remove(tokenId)
        }
        if (runnable != null) {
            scheduler.cancel(runnable)
        }
    }

}
