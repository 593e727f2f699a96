/*
 * Result of a gold request: either a bean and a status, or a message and a code.
 */
package unnamed

interface GoldCallback<T> {
    fun onSuccess(bean: T?, status: Int)
    fun onError(msg: String, code: Int)
}
