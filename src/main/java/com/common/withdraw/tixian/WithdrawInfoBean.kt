package com.common.withdraw.tixian

/**
 * 一次提现的内容（由 WithdrawItemBean.tixian 的 JSON 得来）
 */
data class WithdrawInfoBean(
    var money: Float? = 0f,
    var txType: Int = 1,
    var isBig: Boolean = false,
    var bigVerifyContent: String? = null,
    var type: String? = null
)
