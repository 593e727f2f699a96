/*
 * Single-method callback told when something is dismissed, with an optional result.
 */
package unnamed

fun interface DismissListener {
    fun onDismiss(result: Any?)
}
