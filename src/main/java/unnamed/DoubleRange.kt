/*
 * A closed range of doubles where every empty range compares equal and hashes to -1.
 */
package unnamed

/**
 * A range of values of type `Double`.
 */
public class DoubleRange(
        override val start: Double,
        override val endInclusive: Double
) : ClosedRange<Double> {

    /**
     * Two empty ranges are equal even when their bounds differ, for example 2.0..1.0 and 5.0..3.0.
     */
    override fun equals(other: Any?): Boolean {
        return other is DoubleRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else (31 * start.hashCode() + endInclusive.hashCode())
    }

    override fun toString(): String = "$start..$endInclusive"

    // NaN 边界也视为空区间
    override fun isEmpty(): Boolean = !(start <= endInclusive)
}
