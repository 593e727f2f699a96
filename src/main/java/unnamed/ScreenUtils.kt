package unnamed

import android.app.Activity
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
}
