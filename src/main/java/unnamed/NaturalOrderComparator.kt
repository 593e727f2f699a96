package unnamed

/**
 * A Comparator that orders [Comparable] objects using their natural order.
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    /**
     * Returns the shared reverse instance rather than wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseComparator
}
