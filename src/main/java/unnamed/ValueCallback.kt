/*
 * A no-argument callback that a Kotlin lambda can implement.
 */
package unnamed

/** 无参回调 */
fun interface ValueCallback {
    fun callBack()
}
