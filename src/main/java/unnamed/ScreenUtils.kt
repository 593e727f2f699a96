package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics

object ScreenUtils {


    /**
     * Returns 0 when the activity or its window manager is null.
     */
    fun getScreenWidth(activity: Activity?): Int {
        var width = 0
        // On API 30 and later the width comes from the current window bounds; earlier, from the
        // default display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = activity?.windowManager?.currentWindowMetrics?.bounds
            width = bounds?.width() ?: 0
        } else {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            width = activity?.windowManager?.defaultDisplay?.width ?: 0
        }
        return width
    }

    /**
     * Returns 0 when the activity is null; pixels.
     */
    @JvmStatic
    fun getScreenHeight(activity: Activity?): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return activity?.windowManager?.currentWindowMetrics?.bounds?.height() ?: 0
        }
        return activity?.resources?.displayMetrics?.heightPixels ?: 0
    }

    /** 屏幕宽度（px） */
    @JvmStatic
    fun getScreenWidth(context: Context): Int =
        if (context is Activity) getScreenWidth(context as Activity?) else context.resources.displayMetrics.widthPixels

    /** 屏幕高度（px） */
    @JvmStatic
    fun getScreenHeight(context: Context): Int =
        if (context is Activity) getScreenHeight(context as Activity?) else context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun screenHeight(context: Context): Int = getScreenHeight(context)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = DimensionUtils.dpToPx(context, dp).toInt()
}

typealias DisplayUtils = ScreenUtils
