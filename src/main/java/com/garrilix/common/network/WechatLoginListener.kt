package com.garrilix.common.network

import com.garrilix.common.bean.tx.WechatBean

interface WechatLoginListener {
    fun onWechatLoginSuccess(wechat: WechatBean?)
    fun onWechatLoginFail(message: String?)
}
