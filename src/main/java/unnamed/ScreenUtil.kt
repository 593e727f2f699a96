package unnamed

import android.content.Context
import android.content.res.Resources

/** 系统栏高度（px） */
object ScreenUtil {
    fun getNavigationBarHeight(context: Context): Int = barHeight(context.resources, "navigation_bar_height")

    fun getStatusBarHeight(): Int = barHeight(Resources.getSystem(), "status_bar_height")

    private fun barHeight(res: Resources, name: String): Int {
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
