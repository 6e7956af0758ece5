/*
 * Provides several orderings behind one Comparator, where multiComparatorIndex picks the branch
 * that compare runs. Each branch casts both arguments to the type it expects, so mixing types or
 * indexes throws ClassCastException. Index 0 orders byte arrays, 2 orders ReportEntry by
 * timestamp, 3 orders Ints with -1 first, 1 and 4 delegate to other comparisons, and any other
 * index orders c_2.b_2 values.
 */
package comparison

import app.sorting.ItemRegistry
import com.applovin.impl.nq_2
import com.applovin.impl.oq_2
import com.google.android.exoplayer2.ui.c_2
import instrument.ReportEntry

class MultiComparator(multiComparatorIndex: Int) : Comparator<Any?> {

    val multiComparatorIndex = multiComparatorIndex

    override fun compare(o1: Any?, o2: Any?): Int {
        when (multiComparatorIndex) {
            0 -> {
                val length1 = (o1 as ByteArray).size
                val length2 = (o2 as ByteArray).size
                // Shorter arrays come first regardless of content; sizes 2 and 3 give -1.
                if(length1!=length2){
                    return length1 - length2
                }
                for (i in o1.indices) {
                    // Bytes are signed, so a byte of -1 sorts before 1, giving -2.
                    val a: Int = o1[i].toInt()
                    val b: Int = o2[i].toInt()
                    if (a != b) {
                        return a - b
                    }
                }
                return 0
            }
            1 -> {
                return nq_2.b(o1 as oq_2, o2 as oq_2)
            }
            2 -> {
                o1 as ReportEntry
                o2 as ReportEntry

                // Null timestamps come first, then non-null ones newest first because o2 is
                // compared to o1.
                return if (o1.timestamp == null) {
                    if (o2.timestamp == null) 0 else -1
                } else if (o2.timestamp == null) {
                    1
                } else {
                    o2.timestamp!!.compareTo(o1.timestamp!!)
                }

            }
            3 -> {
                val a= o1 as Int
                val b= o2 as Int

                return when {
                    // -1 sorts before every other value, so (-1, 5) gives -1 and (3, 5) gives -2.
                    a == -1 ->
                        if (b == -1) 0 else -1
                    b == -1 ->
                        1
                    else -> a - b
                }

            }
            4 -> {
                o1 as ItemRegistry.ItemEntry
                o2 as ItemRegistry.ItemEntry
                return ItemRegistry.ItemEntry.compareEntries(o1, o2)
            }
            else -> {
                o1 as c_2.b_2
                o2 as c_2.b_2
                // Descending by b, then ascending by c and then d to break ties.
                var cmp = o2.b.compareTo(o1.b)
                if (cmp == 0) {
                    cmp = o1.c.compareTo(o2.c)
                    if (cmp == 0) {
                        cmp = o1.d.compareTo(o2.d)
                    }
                }
                return cmp
            }
        }
    }
}
