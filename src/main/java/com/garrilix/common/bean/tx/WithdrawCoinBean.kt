package com.garrilix.common.bean.tx

/**
 * 随机金币：本次得到的金币与余额
 */
data class WithdrawCoinBean(var coin: Int? = null, var user_money: String? = null)
