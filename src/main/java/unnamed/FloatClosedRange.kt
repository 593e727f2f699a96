/*
 * Closed float range that treats every empty range as equal.
 */
package unnamed

internal class FloatClosedRange(
    override val start: Float,
    override val endInclusive: Float
) : ClosedRange<Float>{
    override fun isEmpty(): Boolean {
        // Written as a negated <= so that a NaN bound also makes the range empty.
        return !(start <= endInclusive)
    }



    override fun equals(other: Any?): Boolean {
        return other is FloatClosedRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        // All empty ranges hash to -1, which matches equals treating any two empty ranges as
        // equal.
        return if (isEmpty()) -1 else 31 * java.lang.Float.floatToIntBits(start) + java.lang.Float.floatToIntBits(
            endInclusive
        )
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }
}
