package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Char`.
 * @property step the number by which the value is incremented on each step.
 */
class CharProgressionIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    // The last value the steps reach, so a step that does not divide the span still ends
    private val finalElement = progressionLastElement(first.code.toLong(), last.code.toLong(), step.toLong()).toInt()
    /**
     * Empty when first lies past last in the step's direction, e.g. 'c' to 'a' with step 1.
     */
    private var hasNext: Boolean = if (step > 0) first.compareTo(last) <= 0  else first.compareTo(last) >= 0
    /**
     * An empty iterator starts at finalElement with hasNext false, so the first nextChar() throws.
     */
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Returning finalElement clears hasNext, so the following call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
