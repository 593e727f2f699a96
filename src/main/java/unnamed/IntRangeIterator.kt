package unnamed

/**
 * 按步长从 first 迭代到 last 的整型迭代器
 */
internal class IntRangeIterator(first: Int, last: Int, step: Int) : IntIterator() {
    // 最后一个元素：first 加整数个 step 所能到达、又不越过 last 的值
    private val last = progressionLastElement(first.toLong(), last.toLong(), step.toLong()).toInt()
    private val step = step
    // 为 true 时表示还有元素未迭代
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (!hasNext) last else first

    override fun hasNext(): Boolean = hasNext

    /**
     * Returns the current value and advances by step; once last has been returned, further calls
     * throw NoSuchElementException.
     */
    override fun nextInt(): Int {
        val value = next
        if (value == last) {//到达最后一个元素
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}

/**
 * The last value that first reaches by whole steps without passing last (last itself when the
 * progression is empty); the range iterators stop there.
 */
internal fun progressionLastElement(first: Long, last: Long, step: Long): Long = when {
    step > 0 && first < last -> last - Math.floorMod(Math.floorMod(last, step) - Math.floorMod(first, step), step)
    step < 0 && first > last -> last + Math.floorMod(Math.floorMod(first, -step) - Math.floorMod(last, -step), -step)
    else -> last
}
