/*
 * Converts between dp and px with the system density when no Context is at hand, and offers a
 * static dp2px that prefers a given Context.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

fun Int.dp2px(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density + 0.5f).toInt()
}

fun Int.px2dp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    // Int divided by Float divides in floating point, e.g. 300 px at density 2 gives 150.
    return (this / density + 0.5f).toInt()
}

object DensityUtils {
    /** dp 转 px；context 为空时用系统密度 */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        if (context != null) return dp.dp2px(context)
        // Uses the same rounding as the context path, but with the system density.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
