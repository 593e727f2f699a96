/*
 * Bar heights in pixels via StatusBarUtils.barHeight. The status bar height is read from system
 * resources and needs no context.
 */
package unnamed

import android.content.Context
import android.content.res.Resources

/** 系统栏高度（px） */
object ScreenUtil {
    fun getNavigationBarHeight(context: Context): Int = StatusBarUtils.barHeight(context.resources, "navigation_bar_height")

    fun getStatusBarHeight(): Int = StatusBarUtils.barHeight(Resources.getSystem())
}
