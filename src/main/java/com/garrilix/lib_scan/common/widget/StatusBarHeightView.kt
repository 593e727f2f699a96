/*
 * Width follows its measure spec as usual, while height ignores the spec and is always the status
 * bar height that StatusBarUtils reports.
 */
package com.garrilix.lib_scan.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import unnamed.StatusBarUtils

/**
 * 高度等于状态栏高度的占位View
 */
class StatusBarHeightView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), StatusBarUtils.barHeight(resources))
    }
}
