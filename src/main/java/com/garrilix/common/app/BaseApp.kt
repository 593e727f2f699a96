package com.garrilix.common.app

import android.app.Application

/**
 * 应用的 Application 基类：AppConstants.instance 指向它，带全局运行状态
 */
open class BaseApp : Application() {
    /** 为 true 时首页不弹窗 */
    var isHomePopupBlocked: Boolean = false

    /** 微信登录进行中 */
    var isWechatLoginPending: Boolean = false

    var isRewardVideoPlaying: Boolean = false
        private set

    fun setRewardVideoPlaying(playing: Boolean) {
        isRewardVideoPlaying = playing
    }
}
