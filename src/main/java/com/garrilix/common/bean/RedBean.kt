package com.garrilix.common.bean

/**
 * 看广告得到的红包
 */
data class RedBean(var hongbaoMoney: String? = null)
