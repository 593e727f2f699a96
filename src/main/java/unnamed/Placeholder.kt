/*
 * Open base class whose update throws NullPointerException for every argument.
 */
package unnamed

open class Placeholder {
    fun update(d: Int) {
        throw NullPointerException()
    }
}
