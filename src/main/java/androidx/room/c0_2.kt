/*
 * Coroutine context element holding a transaction's dispatcher b and an atomic count c; because
 * its key is the companion d, a context holds at most one.
 */
package androidx.room

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** The running transaction of a suspending Room transaction: its dispatcher and how many blocks share it. */
class c0_2(@JvmField val b: ContinuationInterceptor) : CoroutineContext.Element {
    @JvmField val c = AtomicInteger(0)

    override val key: CoroutineContext.Key<c0_2> get() = d

    companion object d : CoroutineContext.Key<c0_2>
}
