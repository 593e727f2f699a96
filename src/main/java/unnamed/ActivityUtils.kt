/*
 * Helpers that check whether an Activity can still be used, apply the status-bar window setup
 * through StatusBarUtils, and find the Activity behind a View's context. The typealiases at the
 * end expose the same object under other names.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object ActivityUtils {
@JvmStatic
fun isActivityAlive(activity: Activity?): Boolean {
    return activity != null && !activity.isFinishing && !activity.isDestroyed
}

    @JvmStatic
    fun isAlive(activity: Activity?): Boolean = isActivityAlive(activity)

    /** 沉浸式窗口：透明状态栏，lightMode 为 true 时状态栏图标为深色 */
    @JvmStatic
    @JvmOverloads
    fun setupWindow(activity: Activity, lightMode: Boolean = true) {
        StatusBarUtils.setup(activity)
        StatusBarUtils.setLightMode(activity, lightMode)
    }

    /** 沿 ContextWrapper 链找到 View 所在的 Activity */
    @JvmStatic
    fun findActivity(view: View): Activity? {
        var context = view.context
        // Follows baseContext links until an Activity turns up; a Context that is not a
        // ContextWrapper ends the loop and yields null.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}

typealias ActivityUtil = ActivityUtils
typealias WindowUtils = ActivityUtils
