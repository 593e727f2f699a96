package unnamed

/**
 * An iterator over a progression of values of type `Long`.
 * @property step the number by which the value is incremented on each step.
 */
internal class LongRangeIterator(start: Long, private val end: Long, private val step: Long) : LongIterator() {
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
