/*
 * Runs the suspending block f on whichever thread executes this Runnable and reports the outcome
 * to a waiting continuation. It adds a c0_2 element built from this thread's interceptor, which
 * x_2 reads from the context and fails without; a normal result resumes c, and any throwable
 * cancels it.
 */
package androidx.room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class w_2(
    @JvmField val b: CoroutineContext,
    @JvmField val c: CancellableContinuation<Any?>,
    @JvmField val d: RoomDatabase,
    @JvmField val f: suspend CoroutineScope.() -> Any?,
) : Runnable {
    override fun run() {
        val continuation = c
        try {
            // Runs the block on this thread and hands its result back to the waiting caller.
            runBlocking(b.minusKey(ContinuationInterceptor)) {
                // minusKey drops the caller's interceptor so that runBlocking supplies one bound
                // to this thread, which the !! relies on.
                val continuationInterceptor = coroutineContext[ContinuationInterceptor]!!
                val transactionElement = c0_2(continuationInterceptor)
                // While f runs, d.suspendingTransactionId holds this element's identity hash.
                val threadLocalElement = d.suspendingTransactionId.asContextElement(System.identityHashCode(transactionElement))

                val result = withContext(continuationInterceptor
                    .plus(transactionElement).plus(threadLocalElement), f)

                continuation.resumeWith(Result.success(result))
            }
        } catch (throwable: Throwable) {
            continuation.cancel(throwable)
        }
    }
}
