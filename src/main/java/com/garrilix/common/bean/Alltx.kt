package com.garrilix.common.bean

/**
 * Missing JSON keys keep these defaults; an explicit null still overwrites them.
 */
data class Alltx(
    var status: Int? = 0,//是否可以提现
    var tx_ratio: String? = "",//提现进度
    var tx_level: String? = "",//提现等级
    var condition_val: Int? = 0,//条件值
    var user_val: Int? = 0, //当前值
    var msg: String? = "",//描述
    var tixian: TiXian? = TiXian() //提现金额
)
