/*
 * Forwards a path to the top-level navigate with no extras.
 */
package unnamed

/**
 * 按路径打开页面
 */
object RouterHelper {
    fun navigate(path: String) {
        unnamed.navigate(path, null)
    }
}
