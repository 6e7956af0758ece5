/*
 * Supplies random numbers by fetching the calling thread's ThreadLocalRandom on every call, so
 * each thread draws from its own generator without shared state.
 */
package random.threadlocal

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import randomsource.AbstractRandom

class ThreadLocalRandomSource : AbstractRandom() {
    override val random: Random get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    /**
     * Upper bounds are exclusive, and ThreadLocalRandom throws IllegalArgumentException when from
     * is not below until.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
