package androidx.room

import kotlinx.coroutines.CoroutineScope

class x_2(
    private val db: RoomDatabase,
    private val block: suspend () -> Any?,
    ) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val transactionElement = scope.coroutineContext[c0_2.d]!!
        // The count is raised before db.beginTransaction(), so the finally below balances it even when it
        // throws.
        transactionElement.c.incrementAndGet()
        return try {
            db.beginTransaction()
            try {
                val result = block.invoke()
                // setTransactionSuccessful() runs only when block returns normally, while endTransaction() runs on every path.
                db.setTransactionSuccessful()
                result
            } finally {
                db.endTransaction()
            }
        } finally {
            if (transactionElement.c.decrementAndGet() < 0) {
                throw IllegalStateException("Transaction was never started or was already released.")
            }
        }
    }
}
