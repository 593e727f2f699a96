/*
 * Keeps a window's content above the soft keyboard by padding the content's first child instead of
 * relying on resize mode. adjustForSoftInput clears the resize flag, records the child's original
 * bottom padding and the current invisible height, then registers a global-layout listener. On
 * each layout pass, the listener re-measures the invisible height. Only when it differs from the
 * stored value does it reset the bottom padding and store the new value. The stored value lives in
 * a one-element array captured by the listener, so it persists across layout passes.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.NonNull
import com.garrilix.common.app.AppConstants
import com.lxj.xpopup.util.KeyboardUtils

/**
 * 软键盘弹出或收起时调整内容视图的底部内边距
 */
object SoftInputAdjuster {

    /**
     * The content view must be a FrameLayout with at least one child when this runs. Each call
     * registers another listener.
     */
    @JvmStatic
    fun adjustForSoftInput(@NonNull window: Window) {
        //清除 SOFT_INPUT_ADJUST_RESIZE 标志
        window.setSoftInputMode(window.getAttributes().softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE.inv())

        // 获取 ContentView 以便计算
        val contentView = window.findViewById<View>(android.R.id.content) as FrameLayout
        val contentViewChild = contentView.getChildAt(0)
        //内容视图原始的底部内边距
        val paddingBottom = contentViewChild.paddingBottom
        //默认键盘隐藏时高度为 0 ，通过此变量比较键盘高度变化，避免重复调整高度
        val contentViewInvisibleHeightPre = intArrayOf(getInvisibleHeight(window))

        contentView.getViewTreeObserver().addOnGlobalLayoutListener{
            onGlobalLayout(window, contentViewInvisibleHeightPre, contentViewChild, paddingBottom)
        }
    }

    /**
     * 重设内容底部内边距
     */private fun onGlobalLayout(
        window: Window,
        contentViewInvisibleHeightPre: IntArray,
        contentViewChild: View,
        paddingBottom: Int
    ) {
        val currentInvisibleHeight = getInvisibleHeight(window)
        // The new padding uses KeyboardUtils' own measurement rather than currentInvisibleHeight.
        // Only the comparison uses this file's measurement.
        if (contentViewInvisibleHeightPre[0] != currentInvisibleHeight) {
            contentViewChild.setPadding(
                contentViewChild.getPaddingLeft(),
                contentViewChild.getPaddingTop(),
                contentViewChild.getPaddingRight(),
                paddingBottom + KeyboardUtils.getDecorViewInvisibleHeight(window)
            )
            contentViewInvisibleHeightPre[0] = currentInvisibleHeight
        }
    }

    private fun getInvisibleHeight(window: Window): Int {
        // 获取内容视图
        val decorView: View = window.findViewById(android.R.id.content) ?: return 0

        val rect = Rect()
        // 从 decorView 中获取到显示区域 rect
        decorView.getWindowVisibleDisplayFrame(rect)

        // 内容视图底部与可见区域底部的差值
        val displayHeight: Int = Math.abs(decorView.getBottom() - rect.bottom)
        // For example, with a 126 px navigation bar and a 63 px status bar, a gap of 150 returns 0
        // and a gap of 900 returns 900.
        if (displayHeight > ScreenUtil.getNavigationBarHeight(AppConstants.instance) + ScreenUtil.getStatusBarHeight()) {
            // 键盘显示时，decorView 底部和内容区域底部的差值（键盘）高度
            return displayHeight
        }
        // 键盘隐藏
        return 0
    }
}
