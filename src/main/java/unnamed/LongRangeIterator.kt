package unnamed

/**
 * An iterator over a progression of values of type `Long`.
 * @property step the number by which the value is incremented on each step.
 */
internal class LongRangeIterator(start: Long, end: Long, private val step: Long) : LongIterator() {
    // The last value the steps reach, so a step that does not divide the span still ends
    private val end = progressionLastElement(start, end, step)
    // Do not finish the iterator immediately after overflow has occurred
    private var hasNext: Boolean = if (step > 0) start <= end else start >= end
    private var next = if (hasNext) start else end

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        if (value == end) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
