/*
 * Compares by calling b.compareTo(a), so larger values sort first, and reversed() returns
 * NaturalOrderComparator through an unchecked cast instead of building a new comparator.
 */
package unnamed

import java.util.Comparator

/**
 * Orders comparable values in reverse natural order.
 */
internal object ReverseComparator : Comparator<Comparable<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrderComparator as Any as Comparator<Comparable<Any>>
    }

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }
}
