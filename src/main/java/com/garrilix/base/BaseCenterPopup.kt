/*
 * Base for centered XPopup dialogs that can show a single feed ad at the bottom. showBottomAd
 * copies isDialog, moduleType and did into a NativeFeedBean.
 */
package com.garrilix.base

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.garrilix.common.bean.qcjb.BottomADParam
import com.lxj.xpopup.core.CenterPopupView
import unnamed.NativeFeedBean
import unnamed.RewardAdManager

/**
 * 居中弹窗基类
 */
open class BaseCenterPopup(context: Context) : CenterPopupView(context) {

    /** 弹窗底部的单个原生信息流广告 */
    fun showBottomAd(container: FrameLayout, param: BottomADParam) {
        // A context that is not itself an Activity is passed on as null.
        RewardAdManager.showFeedAdNativeSingle(context as? Activity, container,
            NativeFeedBean(param.isDialog, param.moduleType, param.did))
    }
}
