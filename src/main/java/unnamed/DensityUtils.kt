package unnamed

import android.content.res.Resources

/**
 * Uses system display metrics, so no Context is needed. Rounds to nearest: 10 dp at density 2.75
 * gives 27.5 + 0.5, which is 28 px.
 */
fun Int.dp2px(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density + 0.5f).toInt()
}

fun Int.px2dp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this / density + 0.5f).toInt()
}
