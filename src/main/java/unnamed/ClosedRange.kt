package unnamed

/**
 * A range of values of type `T`.
 *
 * Use the [isEmpty] function to check if a range is empty.
 *
 * @param T the type of elements in this range.
 */
public interface ClosedRange<out T : Comparable<@UnsafeVariance T>> {
    /**
     * The minimum value in the range.
     */
    public val start: T
    
    /**
     * The maximum value in the range.
     */
    public val endInclusive: T
    
    /**
     * Checks whether the specified [value] belongs to the range.
     */
    public operator fun contains(value: @UnsafeVariance T): Boolean {
        // Both ends are inclusive. When start exceeds endInclusive, no value passes both tests, so
        // an empty range contains nothing.
        return value >= start && value <= endInclusive
    }
    
    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    public fun isEmpty(): Boolean = start > endInclusive
}
