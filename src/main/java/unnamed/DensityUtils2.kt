package unnamed

import android.content.Context
import android.content.res.Resources

object DensityUtils {
    /** dp 转 px；context 为空时用系统密度 */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        if (context != null) return dp.dp2px(context)
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
