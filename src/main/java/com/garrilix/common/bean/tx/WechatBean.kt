package com.garrilix.common.bean.tx

/**
 * 微信登录后的用户信息
 */
data class WechatBean(
    val nickname: String? = null,
    val headimgurl: String? = null
)
