/*
 * Status bar helpers that work on an Activity's window. Methods taking an activity do nothing, or
 * return 0, when it is null. setup makes the bar transparent and lays content out underneath, and
 * barHeight reads a system dimen resource by name.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * 状态栏工具：透明沉浸、高度、图标颜色
 */
object StatusBarUtils {

    /** 透明状态栏，内容延伸到状态栏下 */
    @JvmStatic
    fun setup(activity: Activity?) {
        val window = activity?.window ?: return
        // A translucent status bar would paint a scrim over the bar, so that flag is cleared
        // before the color is set to transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Without this flag the window ignores statusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        // Or-ing keeps the existing visibility flags, such as a light status bar set earlier.
        decor.systemUiVisibility = decor.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    @JvmStatic
    fun setTranslucent(activity: Activity?) = setup(activity)

    /** 回到前台时重新应用 */
    @JvmStatic
    fun markResumed(activity: Activity?) = setup(activity)

    /** 状态栏高度（px） */
    @JvmStatic
    fun getHeight(activity: Activity?): Int = activity?.resources?.let { barHeight(it) } ?: 0

    /** 系统栏高度（px）：status_bar_height 或 navigation_bar_height，取不到为 0 */
    @JvmStatic
    fun barHeight(res: Resources, name: String = "status_bar_height"): Int {
        val id = res.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 for an unknown name, which gives a height of 0.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** light 为 true：浅色状态栏、深色图标 */
    @JvmStatic
    fun setLightMode(activity: Activity?, light: Boolean) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Clears only the light bit and leaves the other flags as they were.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity?, light: Boolean) = setLightMode(activity, light)
}

typealias StatusBarHelper = StatusBarUtils
typealias StatusBarUtil = StatusBarUtils
