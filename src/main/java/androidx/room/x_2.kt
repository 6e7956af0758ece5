package androidx.room

import kotlinx.coroutines.CoroutineScope

class x_2(
    private val db: RoomDatabase,
    private val block: suspend () -> Any?,
    ) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val transactionElement = scope.coroutineContext[c0_2.d]!!
        // The count is raised before db.c(), so the finally below balances it even when db.c()
        // throws.
        transactionElement.c.incrementAndGet()
        return try {
            db.c()
            try {
                val result = block.invoke()
                // db.n() runs only when block returns normally, while db.j() runs on every path.
                db.n()
                result
            } finally {
                db.j()
            }
        } finally {
            if (transactionElement.c.decrementAndGet() < 0) {
                throw IllegalStateException("Transaction was never started or was already released.")
            }
        }
    }
}
