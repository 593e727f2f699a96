/*
 * A closed Long range with step 1 whose start and end are read from LongStepRange's first and
 * last. Any two empty ranges are equal and hash to -1. Otherwise, equality compares both ends.
 */
package unnamed

public class LongRange(
    start: Long, endInclusive: Long,
) : LongStepRange(start, endInclusive, step = 1L), ClosedRange<Long> {
    override val start: Long
        get() = first

    override val endInclusive: Long
        get() = last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is LongRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (first.toInt() xor (first ushr 32).toInt()) + (last xor (last ushr 32)).toInt())

    override fun toString(): String = "${first}..${last}"

    companion object {
        /** An empty range of values of type Long. */
        val EMPTY: LongRange = LongRange(1, 0)
    }
}
