/*
 * Sets a view's height by reassigning its existing layout params, which prompts a relayout.
 */
package unnamed

import android.view.View

object ViewUtils {
@JvmStatic
fun setViewHeight(view: View, height: Int) {
    val params = view.layoutParams
    params.height = height
    view.layoutParams = params
}
}
