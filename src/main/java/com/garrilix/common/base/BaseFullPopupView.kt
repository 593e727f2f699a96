/*
 * XPopup base that inflates no layout (id 0) and sizes its content view itself.
 */
package com.garrilix.common.base

import android.content.Context
import android.view.ViewGroup
import com.lxj.xpopup.core.BasePopupView

/**
 * 全屏弹窗基类：getPopupWidth()/getPopupHeight() 为 0 时铺满窗口
 */
open class BaseFullPopupView(context: Context) : BasePopupView(context) {

    override fun getImplLayoutId(): Int = 0

    override fun doMeasure() {
        val content = getPopupContentView()
        val lp = content.layoutParams
        // A positive size is used as pixels, and 0 or any negative value gives MATCH_PARENT. A
        // width of 600 stays 600, while 0 fills the window.
        lp.width = if (getPopupWidth() > 0) getPopupWidth() else ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = if (getPopupHeight() > 0) getPopupHeight() else ViewGroup.LayoutParams.MATCH_PARENT
        content.layoutParams = lp
    }
}
