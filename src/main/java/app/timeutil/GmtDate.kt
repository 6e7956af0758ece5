package app.timeutil

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay

/**
 * Represents date and time that is comprises of calendar date and time of a day.
 *
 * @property seconds specifies seconds of the minute
 * @property minutes specifies minutes of the hour
 * @property hours specifies hours of the day
 * @property dayOfWeek specifies day of the week
 * @property dayOfMonth specifies day of the month
 * @property dayOfYear specifies day of the year
 * @property month specifies month of the year
 * @property year specifies the year
 * @property timestamp the value by which dates are ordered
 */
class GmtDate (
    public val seconds: Int,
    public val minutes: Int,
    public val hours: Int,
    public val dayOfWeek: WeekDay,
    public val dayOfMonth: Int,
    public val dayOfYear: Int,
    public val month: Month,
    public val year: Int,
    public val timestamp: Long
) : Comparable<GmtDate> {
    /**
     * Compares this value with the specified value for order.
     * Returns zero if this object is equal to the specified [other] object,
     * a negative number if it's less than [other],
     * or a positive number if it's greater than [other].
     */
    public override operator fun compareTo(other: GmtDate): Int =
        timestamp.compareTo(other.timestamp)

    /**
     * Indicates whether some other object is equal to this one.
     * Implementations must fulfil the following requirements:
     * * Reflexive: for any non-null reference value x, x.equals(x) should return true.
     * * Symmetric: for any non-null reference values x and y, x.equals(y) should return true if and only if y.equals(x) returns true.
     * * Transitive: for any non-null reference values x, y, and z, if x.equals(y) returns true and y.equals(z) returns true, then x.equals(z) should return true.
     * * Consistent: for any non-null reference values x and y, multiple invocations of x.equals(y) consistently return true or consistently return false, provided no information used in equals comparisons on the objects is modified.
     * * Never equal to null: for any non-null reference value x, x.equals(null) should return false.
     *
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    public override fun equals(other: Any?): Boolean {
        // Every field is compared, so dates with equal timestamps but any other differing field
        // are unequal even though compareTo returns zero.
        if (this === other) {
            return true
        }
        if (other !is GmtDate) {
            return false
        }
        if (this.seconds != other.seconds) {
            return false
        }
        if (this.minutes != other.minutes) {
            return false
        }
        if (this.hours != other.hours) {
            return false
        }
        if (this.dayOfWeek != other.dayOfWeek) {
            return false
        }
        if (this.dayOfMonth != other.dayOfMonth) {
            return false
        }
        if (this.dayOfYear != other.dayOfYear) {
            return false
        }
        if (this.month != other.month) {
            return false
        }
        if (this.year != other.year) {
            return false
        }
        // Timestamp alone drives ordering, so in sorted sets or maps two such dates collapse into
        // one entry, while hash-based collections keep both.
        if (this.timestamp != other.timestamp) {
            return false
        }
        return true
    }

    /**
     * Returns a hash code value for the object.
     * The general contract of `hashCode` is:
     * * Whenever it is invoked on the same object more than once, the `hashCode` method must consistently return the same integer, provided no information used in `equals` comparisons on the object is modified.
     * * If two objects are equal according to the `equals()` method, then calling the `hashCode` method on each of the two objects must produce the same integer result.
     *
     * @return a hash code value for this object.
     */
    public override fun hashCode(): Int {
        // Folds the same fields as equals, so equal dates hash alike. Overflow wraps silently. For
        // example, seconds=1 then minutes=2 gives 31*1+2=33 after two steps.
        var result = 0
        result = 31 * result + this.seconds
        result = 31 * result + this.minutes
        result = 31 * result + this.hours
        // Enum hashCode is identity-based, so this value can differ between runs; do not persist
        // it.
        result = 31 * result + this.dayOfWeek.hashCode()
        result = 31 * result + this.dayOfMonth
        result = 31 * result + this.dayOfYear
        result = 31 * result + this.month.hashCode()
        result = 31 * result + this.year
        // Long.hashCode folds the high and low 32 bits together with xor, so timestamps differing
        // only in the upper half still change the result.
        result = 31 * result + this.timestamp.hashCode()
        return result
    }

    /**
     * Returns a string representation of the object.
     */
    public override fun toString(): String =
        "GMTDate(seconds=$seconds," +
                " minutes=$minutes," +
                " hours=$hours," +
                " dayOfWeek=$dayOfWeek," +
                " dayOfMonth=$dayOfMonth," +
                " dayOfYear=$dayOfYear," +
                " month=$month," +
                " year=$year," +
                " timestamp=$timestamp)"

    /**
     * The companion has no members; only its init block has any effect.
     */
    public companion object {
        init {
            // Builds a date for timestamp 0 when the class is loaded; the result is not kept.
            io.ktor.util.date.a_2.a(0L)
        }
    }
}
