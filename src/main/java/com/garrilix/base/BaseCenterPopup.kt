package com.garrilix.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/**
 * 居中弹窗基类
 */
open class BaseCenterPopup(context: Context) : CenterPopupView(context)
