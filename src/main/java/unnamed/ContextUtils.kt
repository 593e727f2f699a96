/*
 * Context extensions that launch an Activity with an Intent configured by a lambda, convert
 * between dp and px with the context's density, and report the screen size in dp.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

inline fun <reified T : Any> Context.startActivity(block: Intent.() -> Unit) {
    val intent = Intent(this, T::class.java)
    intent.apply(block)
    startActivity(intent)
}

fun Float.dp2px(context: Context): Int {
    val density = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to the nearest integer, e.g. 10 dp at
    // density 2.75 gives 27.5 + 0.5 = 28 px.
    return (this * density + 0.5f).toInt()
}

fun Float.px2dp(context: Context): Int {
    val density = context.resources.displayMetrics.density
    return (this / density + 0.5f).toInt()
}

fun Context.getScreenHeight(): Int {
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    // The result is in dp, not pixels: heightPixels goes through px2dp, so 1920 px at density 3
    // gives 640.
    return outMetrics.heightPixels.toFloat().px2dp(this)
}

fun Context.getScreenWidth(): Int {
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels.toFloat().px2dp(this)
}
