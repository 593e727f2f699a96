/*
 * Data-binding adapters that scale sizes and margins given in design units to the current screen.
 * Width-based values are multiplied by screen width over 360. Height-based values are multiplied
 * by screen height minus the status bar over 800. Each ratio is rounded to two decimals. Both
 * adapters edit the view's existing layoutParams and assign them back.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppHolder
import java.util.Locale

/**
 * DESC：屏幕适配
 */

object ScaleAdapter {
    /**
     * 获取宽度缩放比例
     */
    private fun getWidthScale(): Float {
        // Example: a 1080 px wide screen gives 1080/360 = 3.0, formatted as "3.00" and parsed back
        // to 3.0f.
        val scale = ScreenUtils.getScreenWidth(AppConstants.context) * 1.0f / 360
        // Locale.ROOT keeps '.' as the decimal separator, so toFloat can parse the text even where
        // the default locale uses a comma.
        val format = String.format(Locale.ROOT, "%.2f", scale)
        return format.toFloat()
    }

    /**
     * 获取高度缩放比例
     */
    private fun getHeightScale(): Float {
        val statusHeight = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(AppHolder.getInstance().getContext())
        val orgHeight = ScreenUtils.getScreenHeight(AppConstants.context)
        // Example: a 2340 px screen with a 90 px status bar gives 2250/800 = 2.8125, which rounds
        // to 2.81.
        val scale = (orgHeight - statusHeight) * 1.0f / 800
        val format = String.format(Locale.ROOT, "%.2f", scale)
        return format.toFloat()
    }


    /**
     * 自动适配宽高
     */
    @JvmStatic
    @BindingAdapter(value = ["w_width", "w_height", "h_height"], requireAll = false)
    fun setViewSize(view: View, w_width: Int, w_height: Int, h_height: Int) {
        val layoutParams = view.layoutParams
        val widthScale = getWidthScale()
        val heightScale = getHeightScale()
        // Each attribute applies only when it is greater than zero, so attributes left unset,
        // which bind as 0, keep the existing size.
        if (w_width > 0) {
            layoutParams.width = (w_width * widthScale).toInt()
        }
        if (w_height > 0) {
            layoutParams.height = (w_height * widthScale).toInt()
        }
        // This runs after the w_height branch, so when both are set the height-scaled value wins.
        if (h_height > 0) {
            layoutParams.height = (h_height * heightScale).toInt()//以高度比例为准
        }
        //最后把布局应用到此View上
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter(
        value = ["w_top_margin", "h_top_margin", "h_bottom_margin", "h_margin"],
        requireAll = false
    )
    fun setViewMargins(
        view: View,
        w_top_margin: Int,
        h_top_margin: Int,
        h_bottom_margin: Int,
        h_margin: Int,
    ) {
        val layoutParams = view.layoutParams
        val widthScale = getWidthScale()
        val heightScale = getHeightScale()
        // Margins change only for MarginLayoutParams; any other layout params are left as they
        // are.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // h_margin sets all four sides to one height-scaled value and returns early, ignoring
            // the other three attributes.
            if (h_margin > 0) {//同时设置加距离
                (h_margin * heightScale).toInt().let {
                    layoutParams.setMargins(it, it, it, it)
                }
                view.layoutParams = layoutParams
                return
            }
            //设置顶部加距离
            val margins = layoutParams.topMargin
            val bottomMargins = layoutParams.bottomMargin
            val leftMargin = layoutParams.leftMargin
            val rightMargin = layoutParams.rightMargin
            // w_top_margin takes precedence over h_top_margin, and left and right margins are
            // reassigned with their unchanged values.
            if (w_top_margin > 0) {
                layoutParams.leftMargin = leftMargin
                layoutParams.rightMargin = rightMargin
                layoutParams.topMargin = (w_top_margin * widthScale).toInt()
            } else if (h_top_margin > 0) {
                layoutParams.leftMargin = leftMargin
                layoutParams.rightMargin = rightMargin
                layoutParams.topMargin = (h_top_margin * heightScale).toInt()
            } else {
                layoutParams.topMargin = margins
            }
            if (h_bottom_margin > 0) {//设置底部加距离
                layoutParams.bottomMargin = (h_bottom_margin * heightScale).toInt()
            } else {
                layoutParams.bottomMargin = bottomMargins
            }
            // Assigning layoutParams back makes the view request a new layout with the edited
            // margins.
            view.layoutParams = layoutParams
        }
    }
}
