package com.garrilix.common.bean

/**
 * 服务器给出的提现金额项
 */
data class TiXian(
    var money: Float? = 0f,
    var txType: Int? = 1,
    var isBig: Boolean? = false,
    var type: String? = null // "hbq_all_tx" 全部提现
)
