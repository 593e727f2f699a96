/*
 * Converts dp values to pixels using the context's display density.
 */
package unnamed

import android.content.Context

/**
 * 单位转换
 */
class DimensionUtils
{
    companion object
    {
        fun dpToPx(context: Context, dp: Float): Float
        {
            // For example, 10dp at density 2.0 gives 20px.
            return dp * context.resources.displayMetrics.density
        }
    }
}
