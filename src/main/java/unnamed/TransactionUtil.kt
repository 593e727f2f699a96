/*
 * Runs block between the listener's onFinish() and onStart(), in that order.
 */
package unnamed

inline fun VideoStateListener.withTransaction(block: VoidAction<Unit>) {
    onFinish()
    block()
    onStart()
}
